/*
 * A bottom popup lists tasks under two tabs, tab type 1 and tab type 2, and lets the user start a
 * task or claim its reward. getData asks the view model for the current tab's tasks. The
 * tasksLiveData observer fills the adapter and caches each list in mVm.taskMap, keyed by tab type.
 * Switching tabs either reuses that cache or fetches again, depending on the stale flags that
 * onShow sets. A claim records the chosen row, calls takeTask, and the takeResultLiveData observer
 * then marks that row claimed and reports whether any claimable rows remain.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogGameTaskBinding
import com.garrilix.answer.mvvm.ui.adapter.GameTaskAdapter
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.qcjb.GameTaskBean
import com.garrilix.common.decoration.LinearSpacingItemDecoration
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.Resource
import com.garrilix.common.network.RetryListener
import com.garrilix.common.network.Status
import com.garrilix.common.utils.ClickUtils
import com.lxj.xpopup.core.BottomPopupView
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.Analytics
import unnamed.DensityUtils
import unnamed.ResourceUtils

@SuppressLint("ViewConstructor")
class GameTaskDialog(
    mContext: Context,
    private val mVm: AnswerHomeViewModel,
    private val goAnswerListener: () -> Unit,
    private val goAnswerWithdraw: () -> Unit,
    private val takeSuccessListener: (isAllSuccess: Boolean) -> Unit,
    private val goSignInListener: () -> Unit
) : BottomPopupView(mContext), RetryListener {
    private var binding: DialogGameTaskBinding? = null
    /**
     * Each flag is set in onShow when the other tab's cached list still has status 0 rows, and
     * selectTaskType clears both flags when it refetches.
     */
    private var needReloadNewer = false
    private var needReloadGrow = false
    /**
     * The clicked row and its adapter index are kept so the claim-result observer knows which row
     * to update; the index stays -1 until the first claim.
     */
    private var selectedItem: GameTaskBean.Result.TaskItemBean? = null

    private val gameTaskAdapter by lazy { GameTaskAdapter() }
    /**
     * When true, the next onShow fetches the current tab again; it starts true and is set again
     * before leaving for sign-in.
     */
    private var needRefresh = true
    private var selectedPosition = -1

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_game_task
    }

    override fun retry() {
        getData()
    }

    private fun getData() {
        // The tab type is an Int in the binding and is sent as text, so tab 2 is requested as "2".
        mVm.fetchTasks(binding?.type.toString())
    }

    override fun onShow() {
        super.onShow()
        // Any unfinished (status 0) row on the shown list forces a refetch on show, because it may
        // have been completed while the popup was hidden.
        val filterList = gameTaskAdapter.data.filter { item ->
            item.status == 0
        }
        if (filterList.isNotEmpty()) {
            needRefresh = true
        }

        if (needRefresh) {
            needRefresh = false
            getData()
        }
        // This is the tab not currently shown: 1 maps to 2, and any other value maps to 1.
        val type = if (binding?.type == 1) 2 else 1
        // 另一个Tab有待完成的任务时，切换到该Tab需要重新加载数据
        if (mVm.taskMap().isNotEmpty()) {
            val unCompleteList = mVm.taskMap()[type]?.filter { item ->
                item.status == 0
            }
            // The other tab is only marked stale here; its data is reloaded later, when the user
            // switches to it.
            if (!unCompleteList.isNullOrEmpty()) {
                if (type == 1) {
                    needReloadNewer = true
                } else {
                    needReloadGrow = true
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The binding must exist before the setup below, because getData and the observers read
        // the tab type from it.
        binding = DataBindingUtil.bind(popupImplView)
        binding?.apply {
            newerTab.text = ResourceUtils.format(context.getString(R.string.newer_task))
            growTab.text = ResourceUtils.format(context.getString(R.string.grow_task))
            retryListener = this@GameTaskDialog
            // The tab is set to 1 before the first getData, so the first request and the cache key
            // use tab 1.
            type = 1
            viewModel = mVm
            clickHandler = TabClickHandler()
            swipeRefresh.setOnRefreshListener {
                getData()

                // The spinner is stopped after 4000 ms even if no response arrives; any emission
                // to tasksLiveData also stops it.
                root.postDelayed({
                    swipeRefresh.isRefreshing = false
                }, 4000)
            }
        }
        setupRecyclerView()
        observeViewModel()
        getData()

    }

    private fun setupRecyclerView() {
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(LinearSpacingItemDecoration(DensityUtils.dpToPxInt(8),0,false))
            adapter = gameTaskAdapter
        }
        gameTaskAdapter.addChildClickViewIds(R.id.stv_btn)
        gameTaskAdapter.setOnItemChildClickListener { _, view, position ->
            if (!ClickUtils.isFastClick()) return@setOnItemChildClickListener
            val item = gameTaskAdapter.getItem(position)
            when (view.id) {
                R.id.stv_btn -> {
                    // type=1 签到任务 ; type=2 去答题赚红包
                    when (item.status) {
                        0 -> {
                            when (item.type) {
                                2, 4, 7 -> {
                                    dismiss()
                                    goAnswerListener.invoke()
                                }
                                8 -> {
                                    dismiss()
                                    goAnswerWithdraw.invoke()
                                }
                                1 -> {
                                    dismiss()
                                    // The list is marked for refetch so that the sign-in result
                                    // shows when the popup reopens.
                                    needRefresh = true
                                    goSignInListener.invoke()
                                }
                            }
                        }
                        1 -> {
                            // 领取奖励
                            selectedItem = gameTaskAdapter.getItem(position)
                            selectedPosition = position
                            Analytics.getInstance().onEvent(AppConstants.app,"cgtasklist_dlqbutton_click")
                            mVm.takeTask(selectedItem?.id.toString())
                        }
                    }
                }
            }
        }
    }

    private fun observeViewModel() {
        mVm.tasksLiveData().observe(this) {
            // Every emission stops the pull-to-refresh spinner, whatever its status.
            binding?.swipeRefresh?.isRefreshing = false
            binding?.resource = it
            when (it.status) {
                Status.SUCCESS -> {
                    binding?.recyclerView?.visible()
                    val list = it.data?.taskList
                    // The list is cached under whichever tab is selected when the response
                    // arrives.
                    mVm.taskMap()[binding?.type] = list
                    gameTaskAdapter.setList(it.data?.taskList)
                }
                Status.EMPTY -> {
                    // On EMPTY, the cached list for this tab is shown if there is one; otherwise
                    // the view is left as it was.
                    val list = mVm.taskMap()[binding?.type]
                    if (!list.isNullOrEmpty()) {
                        gameTaskAdapter.setList(list)
                        binding?.recyclerView?.visible()
                    }
                }
                else -> {}
            }
        }
        mVm.takeResultLiveData().observe(this) {
            it?.let {
                selectedItem?.status = 2
                // The cached copy is updated as well as the adapter row, so a later tab switch
                // that reads the cache does not show the row as claimable again.
                mVm.taskMap()[binding?.type]?.get(selectedPosition)?.status = 2
                gameTaskAdapter.setData(selectedPosition, selectedItem!!)
                // Resetting the value to null triggers this observer again, but the let skips
                // null, so each result is handled once.
                mVm.takeResultLiveData().value = null
                ToastHelper.show("恭喜您领了${it.red}${ResourceUtils.getString(R.string.yuan)}")
                // 查看列表中待领取的任务
                val list = gameTaskAdapter.data.filter { item ->
                    item.status == 1 // 可领取
                }
                // For example, if three rows were claimable, one remains claimed and two are left,
                // so the popup stays open and false is passed; claiming the last one dismisses the
                // popup with true.
                if (list.isNotEmpty()) {
                    takeSuccessListener.invoke(false)
                } else {
                    dismiss()
                    takeSuccessListener.invoke(true)

                }
            }
        }
    }


    inner class TabClickHandler {
        fun onNewerTabClick() = selectTaskType(1)
        fun onGrowTabClick() = selectTaskType( 2)
    }

    // region Task
    private fun selectTaskType( type: Int) {
        // Tapping the tab that is already selected does nothing.
        if (binding?.type == type) return
        binding?.type = type
        val isNewer = type == 1
        // A stale tab clears both flags and refetches. Otherwise a cached list is pushed through
        // tasksLiveData so the observer redraws it, and an empty cache hides the list and fetches.
        if ((isNewer && needReloadNewer) || (type == 2 && needReloadGrow)) {
            needReloadNewer = false
            needReloadGrow = false
            getData()
        } else {
            val list = mVm.taskMap()[type]
            if (!list.isNullOrEmpty()) {
                mVm.tasksLiveData().value = Resource.success(GameTaskBean.Result(list))
            } else {
                binding?.recyclerView?.gone()
                getData()
            }
        }
    }
    // endregion

}
