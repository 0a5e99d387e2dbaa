/*
 * Shows a two-tab leaderboard popup: type 0 ranks users by answer level, type 1 by gold earned.
 * Both tabs come from one RankBean.Result held in viewModel.rankData, which getData fills through
 * loadRank. The observer and the tab handlers all feed renderResult with the current tab.
 * renderResult fills the user's own row, then splits the chosen list so its first three entries go
 * to the FirstThreeView header and the rest to the RecyclerView. Switching tabs re-renders the
 * cached value without a new request, while pull-to-refresh and the retry listener both reload.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogRankBinding
import com.garrilix.answer.mvvm.ui.adapter.RankAdapter
import com.garrilix.answer.mvvm.ui.customview.FirstThreeView
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.bean.qcjb.RankBean
import com.garrilix.common.decoration.LinearSpacingItemDecoration
import com.garrilix.common.network.Resource
import com.garrilix.common.network.RetryListener
import com.garrilix.common.network.Status
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.DensityUtils
import unnamed.ResourceUtils

@SuppressLint("ViewConstructor")
class RankDialog(mContext: Context, mVm: AnswerHomeViewModel) : BaseCenterPopupView(mContext), RetryListener {
    /**
     * Called through the retry listener set on the binding in onCreate; it simply reloads.
     */
    override fun retry() {
        getData()
    }

    private var binding: DialogRankBinding? = null
    private val viewModel: AnswerHomeViewModel = mVm
    private val rankAdapter by lazy { RankAdapter() }

    override fun getImplLayoutId(): Int {
        DialogRankBinding.inflate(LayoutInflater.from(context))
        return R.layout.dialog_rank
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.setRetryListener(this)
        // type is the binding variable that tracks the selected tab. It starts at 0, and every
        // render reads it.
        binding?.type = 0
        binding?.viewModel = viewModel
        binding?.handler = TabHandler()
        initRecyclerView()
        initViewModel()
        initView()
        getData()
    }

    private fun initView() {
        binding?.run {
            refreshLayout.setOnRefreshListener {
                getData()
                // Stops the spinner after 4000 ms even if no result arrives; the observer stops it
                // sooner on any new value.
                root.postDelayed({
                    refreshLayout.setRefreshing(false)
                }, 4000)
            }
        }
    }

    private fun initViewModel() {
        viewModel.rankData.observe(this) {
            // Any new value, whatever its status, ends the refresh and is rendered for the tab now
            // selected.
            binding?.refreshLayout?.setRefreshing(false)
            renderResult(binding?.type ?: 0, it)

        }
    }

    private fun renderResult(
        type: Int,
        resource: Resource<RankBean.Result>
    ) {
        // resource is set on the binding for every status, but only SUCCESS updates the rows
        // below.
        binding?.resource = resource
        when (resource.status) {
            Status.SUCCESS -> {
                val result = resource.data
                binding?.run {
                    if (type == 0) {
                        userRank = result?.level_user_rank
                        tvUserRank.text = result?.level_user_rank?.guan
                    } else {
                        userRank = result?.user_gold_rank
                        // Gold is shown as 已获 followed by the amount and the yuan string in red
                        // HTML font. A missing amount leaves just 已获 and the unit.
                        tvUserRank.text =
                            Html.fromHtml(
                                "已获" + "<font color='#F0393A'>" + "${
                                    result?.user_gold_rank?.gold ?: ""
                                }" + ResourceUtils.getString(R.string.yuan) + "</font>"
                            )
                    }
                }
                val rankList = if (type == 0) result?.level_list else result?.gold_list
                // With no entries, the list area is swapped for the no-data text and the adapter
                // is cleared with tabType reset to 0. The header views keep their last content
                // because bindTopThree is not called.
                if (rankList.isNullOrEmpty()) {
                    binding?.run {
                        gpRank.gone()
                        tvNoData.visible()
                    }
                    with(rankAdapter) {
                        this.tabType = 0
                        setItems(emptyList())
                    }
                } else {
                    binding?.run {
                        gpRank.visible()
                        tvNoData.gone()
                    }
                    with(rankAdapter) {
                        this.tabType = type
                        // Example: a 5-entry list gives the adapter the entries at index 3 and 4,
                        // while the header gets 0 to 2. A list of 3 or fewer gives an empty
                        // adapter.
                        setItems(if (type == 0) result?.level_list.tryTailAfterTopThree(3) else result?.gold_list.tryTailAfterTopThree(3))
                    }
                    val bindType = binding?.type ?: 0
                    bindTopThree(bindType, result?.level_list, result?.gold_list)
                }
            }
            else -> {

            }
        }
    }

    /**
     * Returns the entries after the first three only when the list holds more than size entries;
     * otherwise it returns empty. The start index is fixed at 3, and subList returns a view of the
     * same list, not a copy.
     */
    private fun List<RankBean.Result.RankItemBean>?.tryTailAfterTopThree(size: Int): List<RankBean.Result.RankItemBean> {
        return if (this != null && this.size > size)
            this.subList(3, this.size)
        else
            emptyList()
    }

    private fun bindTopThree(
        type: Int,
        levelList: List<RankBean.Result.RankItemBean>?,
        goldList: List<RankBean.Result.RankItemBean>?
    ) {
        val result = when (type) { //0:答题等级 1:玩家收益
            0 -> levelList
            else -> goldList

        }
        // Fills the header views in order for up to three entries. Header views past the list size
        // show the empty entry.
        if (result.isNullOrEmpty()) return
        binding?.firstView.bindTopItem(type, result[0])
        binding?.secondView.bindTopItem(type, result.getOrNull(1))
        binding?.thirdView.bindTopItem(type, result.getOrNull(2))
    }

    private fun FirstThreeView?.bindTopItem(type: Int, rankItemBean: RankBean.Result.RankItemBean?) {
        this?.let {
            // For a null entry the picture is empty and the name falls back to 暂无名字.
            it.setHeadImg(rankItemBean?.pic ?: "")
            it.setName(rankItemBean?.uname ?: "暂无名字")
            // Type 0 shows guan; type 1 passes the same HTML-marked gold text as the user row, as
            // a plain string.
            it.setPass(if (type == 0) rankItemBean?.guan ?: "" else {
                ("已获" + "<font color='#F0393A'>" + "${
                    rankItemBean?.gold ?: ""
                }" + ResourceUtils.getString(R.string.yuan) + "</font>")

            })
        }
    }

    private fun initRecyclerView() {
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(LinearSpacingItemDecoration(DensityUtils.dpToPxInt(8), 0, false))
            adapter = rankAdapter
        }
    }

    //tab点击事件
    inner class TabHandler {
        fun onLevelTab() {
            // Tapping the active tab does nothing. Otherwise the tab switches and the last loaded
            // value is re-rendered; if nothing has loaded yet, a load is started and the observer
            // renders it.
            if (binding?.type == 0) return
            binding?.type = 0
            val cached = viewModel.rankData.value
            if (cached == null) {
                getData()
                return
            }
            renderResult(binding?.type ?: 0, cached)
        }

        fun onGoldTab() {
            if (binding?.type == 1) return
            binding?.type = 1
            val cached = viewModel.rankData.value
            if (cached == null) {
                getData()
                return
            }
            renderResult(binding?.type ?: 0, cached)

        }

        fun onClose() {
            dismiss()
        }
    }


    private fun getData() {
        // Both tabs use this one request with the fixed argument "2"; its result arrives through
        // rankData.
        viewModel.loadRank("2")
    }

}
