/*
 * Shows a chat group as a scrolling list of text, red envelope and feed-ad items, driven entirely
 * by the LiveData streams of ChatGroupViewModel. The first onResume loads the page, and
 * onPageDataChanged passes it to bindPageData, which fills messageItems, assigns it as the
 * adapter's items and starts the delayed random-message loop. Each random-message reply appends
 * one item and schedules the next request. Tapping a red envelope goes through
 * groupRedEnvelopeListener, which either checks a newer envelope's expiry or opens it through the
 * view model, sometimes after an ad transition dialog. Results return as LiveData and lead to a
 * result page or an arrived dialog, while flags such as randomMessageReady, isRedEnvelopeBusy and
 * pendingFeedRequest decide which requests may start.
 */
package com.garrilix.feed.chat_group.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.garrilix.ad.msdk.helper.ADHelper
import com.garrilix.common.bean.chat_group.ChatGroupFeedMessageBean
import com.garrilix.common.bean.chat_group.ChatGroupGetNextRedBean
import com.garrilix.common.bean.chat_group.ChatGroupMessageBackBean
import com.garrilix.common.bean.chat_group.ChatGroupMessageBean
import com.garrilix.common.bean.chat_group.ChatGroupNewerRedExpireBean
import com.garrilix.common.bean.chat_group.ChatGroupPageBean
import com.garrilix.common.bean.chat_group.ChatGroupPageRefreshBean
import com.garrilix.common.bean.chat_group.ChatGroupRandomMessageBean
import com.garrilix.common.bean.chat_group.ChatGroupResultBean
import com.garrilix.common.dialog.ADTransitionDialog
import com.garrilix.common.event.ChatGroupFinishEvent
import com.garrilix.common.network.Resource
import com.garrilix.common.network.RetryListener
import com.garrilix.common.network.Status
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.DialogUtils
import com.garrilix.common.utils.ToastUtils
import com.garrilix.feed.R
import com.garrilix.feed.chat_group.bean.MessageLeftADBean
import com.garrilix.feed.chat_group.bean.MessageLeftRedEnvelopeBean
import com.garrilix.feed.chat_group.bean.MessageLeftTextBean
import com.garrilix.feed.chat_group.bean.MessageRightTextBean
import com.garrilix.feed.chat_group.ui.dialog.ChatGroupInputDialog
import com.garrilix.feed.chat_group.ui.dialog.ChatGroupMoneyWithdrawTipDialog
import com.garrilix.feed.chat_group.ui.dialog.ChatGroupRedArrivedDialog
import com.garrilix.feed.databinding.FragmentChatGroupBinding
import com.garrilix.feed.helper.WithdrawEntryHelper
import com.garrilix.feed.ui.fragment.NineLotteryFragment
import com.garrilix.feed.viewmodel.ChatGroupViewModel
import com.garrilix.mvvm.base.BaseVmDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.core.BasePopupView
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.drakeet.multitype.MultiTypeAdapter
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityUtils
import unnamed.LogUtils
import unnamed.AdPosition
import unnamed.AppConfigHolder
import unnamed.DateUtils
import unnamed.DensityUtils
import unnamed.GroupRedEnvelopeListener
import unnamed.MessageLeftADBinder
import unnamed.MessageLeftRedEnvelopeBinder
import unnamed.MessageLeftTextBinder
import unnamed.MessageRightTextBinder
import unnamed.ResourceUtils
import unnamed.SpUtils
import unnamed.StatusBarHelper
import unnamed.UserManager

/**
 * Hosts one chat group whose type (1, 2 or 3) selects the red envelope and message branches below;
 * as a RetryListener it reloads the page with action type 1.
 */
class ChatGroupFragment : BaseVmDbFragment<ChatGroupViewModel, FragmentChatGroupBinding>(), RetryListener {

    /** 聊天群类型 */
    private var chatGroupType: Int? = -1

    /** 聊天组名称 */
    private var chatGroupName: String? = ""

    /**
     * 对话项：包含左侧文本、右侧文本、左侧红包和广告条目。
     */
    private var messageItems: MutableList<Any>? = mutableListOf()
    /**
     * One Gson instance is reused for the JSON round trips that turn server message beans into the
     * typed list items.
     */
    private val gson by lazy { Gson() }
    /**
     * Once bindPageData runs, the adapter's items list is the same list object as messageItems, so
     * adding to messageItems and then notifying updates the screen.
     */
    private val mAdapter by lazy { MultiTypeAdapter() }

    /** 列表是否自动滚动到底部（手指触摸列表时暂停） */
    @Volatile
    private var canAutoScroll: Boolean = true

    /** 当前点击的红包 */
    private var currentRedEnvelope: MessageLeftRedEnvelopeBean? = null

    /** 是否需要请求下一个红包 */
    private var pendingFeedRequest = false

    /** 红包是否处于领取流程中 */
    @Volatile
    private var isRedEnvelopeBusy = false

    /** 信息流消息插入位置，-1 表示插入到末尾 */
    private var insertPosition: Int = -1

    /** 是否首次加载页面数据 */
    private var needsInitialLoad = true

    /** 存在新人红包时延迟启动随机消息 */
    private var needsDelayedScroll: Boolean = false

    /** 页面不在前台时收到的领取结果，待 onResume 时显示 */
    private var pendingResultShow = false

    /** 结果页关闭后到账弹窗是否需要发送新消息 */
    private var newerRedResultPending = false

    /** 是否允许启动随机消息 */
    private var randomMessageReady = false

    /** 从结果页返回触发插屏广告的次数配置 */
    private var curBackFromResultNum: Int = 0

    /** 下次点击输入栏时重新创建输入弹窗 */
    private var inputPending = false

    /** 拼手速群红包倒计时任务 */
    private var spellCountDownJob: Job? = null

    /** 延迟请求随机消息的任务 */
    private var randomMessageJob: Job? = null

    /** 距上次插入信息流后新增的消息数 */
    private var currentInsertMsgCount = 0

    /** 结果页启动器 */
    private var resultLauncher: ActivityResultLauncher<Intent>? = null

    /** 网络状态变化广播侦听器 */
    private var networkReceiver: com.garrilix.common.receiver.NetworkReceiver? = null

    /** 页面数据 */
    private var pageBean: ChatGroupPageBean? = null

    /** 刷新数据：用户金额、任务进度 */
    private var refreshBean: ChatGroupPageRefreshBean? = ChatGroupPageRefreshBean()

    /** 金额区域在窗口中的纵坐标 */
    private var moneyRegionTop: Int = 0

    /** 底部输入弹窗 */
    private var inputPopup: BasePopupView? = null

    /** 允许随机消息并启动 */
    private val randomMessageRunnable: Runnable = Runnable {
        // The flag is set before the call because startDelayOneRandomMessage returns at once while
        // randomMessageReady is false; bindPageData posts this runnable with a 10 s delay, and
        // opening a newer envelope removes it.
        randomMessageReady = true
        startDelayOneRandomMessage(1)
    }

    /** 手指离开列表一段时间后恢复自动滚动 */
    private val autoScrollRunnable: Runnable = Runnable {
        LogUtils.d("ChatGroupFragment", "list_up_count_down_can_scroll")
        // Set before scrolling so later inserts also scroll again; the touch listener posts this
        // runnable when the finger lifts.
        canAutoScroll = true
        val size = mAdapter.items.size
        // The size check keeps an empty list from scrolling to position -1.
        if (size > 0) {
            mDatabind.recyclerView.smoothScrollToPosition(size - 1)
        }
    }

    /**
     * Passed to MessageLeftRedEnvelopeBinder in setupRecyclerView, so every tap on an envelope
     * item comes into openRedEnvelope with that item's bean.
     */
    private val groupRedEnvelopeListener = object : GroupRedEnvelopeListener {
        override fun openRedEnvelope(redEnvelopeBean: MessageLeftRedEnvelopeBean) {
            if (isDestroyedState()) return
            // Runs before currentRedEnvelope is replaced, because the clickability check compares
            // the tapped envelope against the previously tapped one and its status.
            if (!isRedEnvelopeClickable(redEnvelopeBean)) return

            currentRedEnvelope = redEnvelopeBean
            // In groups 1 and 2 the view model reloads envelopes only on the first tap of a claim;
            // isRedEnvelopeBusy stays set until a result, an expiry or a failed newer check clears
            // it.
            if (chatGroupType == 1 || chatGroupType == 2) {
                if (!isRedEnvelopeBusy) {
                    mViewModel.reloadRedEnvelopes()
                }
                isRedEnvelopeBusy = true
            }

            // hb_type 3 and 4 count as newer envelopes; the flag picks the newer expiry check in
            // the ad dialog callback below.
            val isNewerHongbao = redEnvelopeBean.hb_type == 3 || redEnvelopeBean.hb_type == 4
            LogUtils.d("ChatGroupFragment", "is_newer:$isNewerHongbao  red_type:${redEnvelopeBean.hb_type}")
            if (chatGroupType == 1) {
                if (isNewerHongbao) {
                    // Stops the pending 10 s start of random messages so no message arrives during
                    // the newer envelope claim; the claim paths set randomMessageReady again
                    // later.
                    mDatabind.recyclerView.removeCallbacks(randomMessageRunnable)
                    // Type 4 in group 1 skips the ad dialog and goes straight to the expiry check;
                    // onNewerRedExpireResult then claims it or marks it expired.
                    if (redEnvelopeBean.hb_type == 4) {
                        checkNewerRedExpire(1)
                        return
                    }
                }
            } else if (chatGroupType == 3) {
                // In group 3 the countdown is cancelled, so its completion handler sees a
                // cancellation and does not ask for the next envelope while this one is claimed.
                val countDownJob = spellCountDownJob
                if ((countDownJob != null && !countDownJob.isCancelled)
                    || (countDownJob != null && !countDownJob.isCompleted)
                    || countDownJob?.isActive == true
                ) {
                    spellCountDownJob?.cancel()
                }
            }

            // Type 1 and 3 envelopes first show ADTransitionDialog and claim in its callback; for
            // example, a type 3 envelope tapped in group 3 runs checkNewerRedExpire(2) after the
            // dialog.
            when (redEnvelopeBean.hb_type) {
                1, 3 -> {
                    ADTransitionDialog.show(mActivity) {
                        if (isNewerHongbao) checkNewerRedExpire(2) else getOneRandomMessage(3)
                    }
                }

                else -> {
                    // A type 2 envelope with ad_status 1 claims after the ad dialog; any other
                    // type here, such as type 2 without the ad or type 4 outside group 1, claims
                    // at once.
                    if (redEnvelopeBean.hb_type == 2 && redEnvelopeBean.ad_status == 1) {
                        ADTransitionDialog.show(mActivity, "观看5s广告即可到账") {
                            getOneRandomMessage(4)
                        }
                        return
                    }
                    getOneRandomMessage(2)
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
        // Each view model stream has one handler; all of them are tied to the fragment itself as
        // lifecycle owner.
        mViewModel.pageLiveData.observe(this, ::onPageDataChanged)
        mViewModel.pageRefreshLiveData.observe(this, ::onMessageBack)
        mViewModel.resultLiveData.observe(this, ::onResultRedEnvelope)
        mViewModel.expireLiveData.observe(this, ::onRedEnvelopeExpired)
        mViewModel.refreshLiveData.observe(this, ::onRefreshBean)
        mViewModel.newerExpireLiveData.observe(this, ::onNewerRedExpireResult)
        mViewModel.newerArrivedLiveData.observe(this, ::onNewerRedArrived)
        mViewModel.feedMessagesLiveData.observe(this, ::onFeedMessages)
        mViewModel.randomMessageLiveData.observe(this, ::onRandomMessage)
        mViewModel.nextRedLiveData.observe(this, ::onNextRed)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Must run first, because the rest of initView and every request use chatGroupType and
        // chatGroupName.
        readArguments(savedInstanceState)
        LogUtils.d("ChatGroupFragment", "groupType:$chatGroupType  groupName:$chatGroupName")

        // Only group 1 waits for the newer envelope check before random messages may start; the
        // other groups are ready at once.
        if (chatGroupType != 1) {
            randomMessageReady = true
        }

        // Pull-to-refresh stays off until bindPageData has shown the first page.
        mDatabind.refreshLayout.setEnabledRefresh(false)
        // The check avoids registering twice; onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        setupStatusBar()
        // registerForActivityResult has to run while the fragment is still being created, which is
        // why it is called from initView and not when the result page is opened.
        registerResultLauncher()
        registerNetworkReceiver()
        setupListeners()
        setupRecyclerView()
        setupListTouchListener()
    }

    override fun layoutId() = R.layout.fragment_chat_group

    override fun initData() {
        // The binding gets the lifecycle owner, the Controller for click handlers and the view
        // model before the title text is set.
        mDatabind.lifecycleOwner = this
        mDatabind.controller = Controller()
        mDatabind.viewModel = mViewModel
        mDatabind.titleText.text = chatGroupName
    }

    /** 接收视频播放完成的事件 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChatGroupFinishEvent(event: ChatGroupFinishEvent?) {
        // Only the fragment whose hashCode matches the event id handles the event, so other
        // instances ignore videos they did not start.
        if (isDestroyedState() || event == null) return
        if (event.id != hashCode()) return
        // The event is dropped when ClickUtils.isFastClick returns false for this key within 800
        // ms.
        if (!ClickUtils.isFastClick("ChatGroupFinishEvent", 800)) return

        LogUtils.d("ChatGroupFragment", "finish_video_event:${gson.toJson(event)}")
        // Uses the same checks as a tap, so a finished video cannot claim an envelope that is
        // already claimed or still being processed.
        if (!isRedEnvelopeClickable(currentRedEnvelope)) return

        // Only events with type 20011 claim; code 10001 tagged take_newer_red checks the newer
        // envelope first, and codes 10002 to 10004 claim with call position 4.
        if (event.type == 20011) {
            if (currentRedEnvelope == null) return
            when (event.code) {
                10001 -> {
                    if (TextUtils.equals(event.tag, "take_newer_red")) {
                        checkNewerRedExpire(2)
                    } else {
                        getOneRandomMessage(3)
                    }
                }

                10002, 10003, 10004 -> getOneRandomMessage(4)
            }
        }
    }

    override fun onDestroyView() {
        // Closes any loading dialog and stops the countdown and random-message jobs, so no request
        // or item insertion follows the destroyed view.
        DialogUtils.dismiss()
        if (spellCountDownJob != null && spellCountDownJob?.isCancelled == false) {
            spellCountDownJob?.cancel()
        }
        if (randomMessageJob != null && randomMessageJob?.isCancelled == false) {
            randomMessageJob?.cancel()
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Pairs with registerNetworkReceiver in initView.
        mActivity?.unregisterReceiver(networkReceiver)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Every resume retries the random-message loop, but the method's own checks stop it until
        // page data exists and randomMessageReady is set.
        startDelayOneRandomMessage(2)
        // needsInitialLoad makes the full page load happen only on the first resume of this
        // instance.
        if (needsInitialLoad) {
            needsInitialLoad = false
            loadPageData(1)
        }
        // Shows a claim result that arrived while the fragment was not resumed, taking it from the
        // LiveData's current value.
        if (pendingResultShow) {
            pendingResultShow = false
            showRedResult(mViewModel.resultLiveData.value)
        }
        StatusBarHelper.setStatusBarLightMode(activity)
    }

    override fun retry() {
        loadPageData(1)
    }

    /** 把最近一个可领取的红包置为已领完 */
    private fun finishLastRedEnvelope() {
        // Only groups 1 and 2 do this; the loop marks the claimable envelope (status 1) with the
        // lowest index as status 5 and stops after one.
        if (chatGroupType == 1 || chatGroupType == 2) {
            LogUtils.d("ChatGroupFragment", "finish_took_last_red start")
            for (i in 0 until mAdapter.items.size) {
                val bean = mAdapter.items[i]
                if (bean is MessageLeftRedEnvelopeBean) {
                    if (bean.hb_status == 1) {
                        LogUtils.d("ChatGroupFragment", "finish_took_last_red position=$i")
                        updateRedEnvelopeStatus(bean, 5)
                        break
                    }
                }
            }
        }
    }

    /** 点击输入框 */
    private fun showInputDialog() {
        // The popup is reused when it exists and inputPending is false, and it is shown again only
        // when dismissed; otherwise a new dialog is built and inputPending is cleared.
        inputPopup?.requestFocus()
        if (inputPopup != null && !inputPending) {
            if (inputPopup?.isDismiss() == true) {
                inputPopup?.show()
            }
        } else {
            inputPending = false
            // The first callback sends each text change to inputLiveData and turns the send button
            // on or off; the second one sends through the Controller with actionFrom 2.
            inputPopup = ChatGroupInputDialog.show(activity, { text ->
                mDatabind.bottomBar.sendButton.isActivated = !TextUtils.isEmpty(text)
                mViewModel.inputLiveData.value = text.trim()
            }, { text ->
                mDatabind.controller?.onSend(2)
                LogUtils.d("ChatGroupFragment", "send_content:$text")
            })
        }
    }

    /** 显示领取结果：视频红包直接弹到账弹窗，其余打开结果页 */
    private fun showRedResult(red: ChatGroupResultBean?) {
        // A type 2 envelope shows the arrived dialog at once with the amount written out in plain
        // form, and in group 3 it also asks for the next message after closing.
        if (red == null) return
        if (currentRedEnvelope?.hb_type == 2) {
            showRedArrivedDialog(
                BigDecimal(red.hongbao_money ?: "0.00").toPlainString(),
                chatGroupType == 3
            )
        } else {
            // In group 3 this flag makes the result launcher pass needSendNewMsg, so the next
            // envelope is requested after the arrived dialog closes.
            if (chatGroupType == 3) {
                newerRedResultPending = true
            }
            openResultPage(red)
        }
    }

    /** 领取后打开的页面 */
    private fun openResultPage(red: ChatGroupResultBean) {
        // The group type is written into the result before it is turned into JSON, so the result
        // page receives it in the argument string.
        red.group_type = chatGroupType
        val fragment = ChatGroupResultFragment().apply {
            arguments = bundleOf("chat_group_take_red_result" to gson.toJson(red))
        }
        // Uses resultLauncher, so closing the result page with RESULT_OK brings the amount back to
        // registerResultLauncher.
        BaseReplaceFragmentActivity.show(fragment, mActivity, resultLauncher)
    }

    // 结果页关闭时弹出到账弹窗
    private fun registerResultLauncher() {
        // When the result page returns RESULT_OK, its amount extra (default "0.00") is turned into
        // plain notation through BigDecimal, so "1E+1" shows as "10", before the arrived dialog
        // opens.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val money = result.data?.getStringExtra("chat_group_get_money") ?: "0.00"
                val getMoney = BigDecimal(money).toPlainString()
                // The pending flag is read and cleared here, so only one return from the result
                // page sends a new message.
                if (newerRedResultPending) {
                    newerRedResultPending = false
                    showRedArrivedDialog(getMoney, true, true)
                } else {
                    showRedArrivedDialog(getMoney, backFromResultPage = true)
                }
            }
        }
    }

    /** 红包领取后显示的到账弹窗 */
    private fun showRedArrivedDialog(
        getMoney: String,
        needSendNewMsg: Boolean? = false,
        backFromResultPage: Boolean? = false
    ) {
        // 记录金额区域位置，供到账动画使用
        if (moneyRegionTop <= 0) {
            // The window position of the money area is measured once (while the cached top is 0 or
            // less) and stored in SpUtils for the arrived animation.
            val location = IntArray(2)
            mDatabind.includeMoney.root.getLocationInWindow(location)
            moneyRegionTop = location[1]
            SpUtils.putInt("KEY_CHAT_GROUP_MONEY_REGION_TOP", moneyRegionTop)
            LogUtils.d("ChatGroupFragment", "money_region_x:${DensityUtils.px2dp(location[0])},y:${DensityUtils.px2dp(location[1])}")
        }
        // The first callback runs when the dialog closes: it refreshes the page and may show ads,
        // send the next message, or mark the return from the result page; the second starts
        // withdrawal.
        ChatGroupRedArrivedDialog.show(mActivity, refreshBean?.user_money ?: "0.00", getMoney, moneyRegionTop,
            {
                // The refresh reply reaches onRefreshBean, which updates the shown money.
                refreshPageInfo()
                if (currentRedEnvelope?.hb_type == 2) {
                    showSmallRedPacketAd()
                }
                if (backFromResultPage == true) {
                    checkBackFromResultCount()
                }
                // Group 1 allows and restarts random messages; group 3 marks the next envelope as
                // wanted and tries to fetch it at once.
                if (needSendNewMsg == true) {
                    when (chatGroupType) {
                        1 -> {
                            randomMessageReady = true
                            startDelayOneRandomMessage(7)
                        }

                        3 -> {
                            pendingFeedRequest = true
                            tryLoadPendingFeed()
                        }
                    }
                }
            },
            {
                mDatabind.controller?.withdraw()
            })
    }

    private fun onPageDataChanged(resource: Resource<ChatGroupPageBean>?) {
        // The binding gets every resource, loading and error included, before the destroyed check;
        // pageBean is replaced whatever the status, but only SUCCESS rebinds the list.
        mDatabind.resource = resource
        if (isDestroyedState() || resource == null) return
        pageBean = resource.data
        if (resource.status == Status.SUCCESS) {
            bindPageData()
        }
    }

    private fun readArguments(savedInstanceState: Bundle?) {
        // Saved state takes precedence over the fragment arguments; onSaveInstanceState writes
        // the type and the name.
        chatGroupType = savedInstanceState?.getInt("chat_group_type", -1)
            ?: arguments?.getInt("chat_group_type", -1)
        // Saved state gives "" when the key is missing, so the name from the arguments is used
        // only when there is no saved bundle.
        chatGroupName = savedInstanceState?.getString("chat_group_name", "")
            ?: arguments?.getString("chat_group_name", "")
        // 只允许通过 ChatGroupJumpHelper 跳转进入
        if ((savedInstanceState?.getString("chat_group_is_legal_jump", "")
                ?: arguments?.getBoolean("chat_group_is_legal_jump", false)) == false) {
            // The throw happens only when the expression resolves to Boolean false, which happens
            // when there is no saved state and the arguments flag is false or missing.
            throw IllegalAccessError("Please use 'ChatGroupJumpHelper' to jump!")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only the type and name are saved; a null type is stored as -1.
        outState.putInt("chat_group_type", chatGroupType ?: -1)
        outState.putString("chat_group_name", chatGroupName)
        super.onSaveInstanceState(outState)
    }

    /** 开启网络状态变化侦听器 */
    private fun registerNetworkReceiver() {
        // The receiver's callback goes to onNetworkChanged, which throttles bursts and restarts
        // the request loops.
        networkReceiver = com.garrilix.common.receiver.NetworkReceiver().apply {
            this.setCallback { onNetworkChanged() }
        }
        val intentFilter = IntentFilter()
        // CONNECTIVITY_CHANGE is the platform's connectivity broadcast action.
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        mActivity?.registerReceiver(networkReceiver, intentFilter)
    }

    /** 绑定页面数据并刷新列表 */
    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    private fun bindPageData() {
        // Turns pull-to-refresh on and stops any running refresh indicator once data is bound.
        mDatabind.refreshLayout.setEnabledRefresh(true)
        mDatabind.refreshLayout.setRefreshing(false)

        /** 更新标题 */
        mDatabind.titleText.text = "$chatGroupName(${pageBean?.people_num})"

        // Copies money and task fields from the page into refreshBean, so updateMoneyDisplay and
        // the Controller read one source; the task fields are skipped when ew_tx_task is null.
        refreshBean?.let { bean ->
            bean.user_money = pageBean?.user_money
            bean.ew_tx_task?.sy_dk_num = pageBean?.sy_dk_num
            bean.ew_tx_task?.user_video_num = pageBean?.user_video_num
            bean.ew_tx_task?.video_num = pageBean?.video_num
            bean.ew_tx_task?.has_de_tx = pageBean?.has_de_tx
            bean.hb_tx_task = pageBean?.hb_tx_task
        }
        updateMoneyDisplay()

        val scrollPosition: Int
        // pageActionType 1 rebuilds the whole list; 2 merges more messages into it; any other
        // value keeps the list and scrolls nowhere.
        when (pageBean?.pageActionType) {
            // 首次加载：替换整个列表
            1 -> {
                // The list is cleared in place, so the adapter, which holds the same list, is
                // emptied as well.
                messageItems?.clear()
                pageBean?.list?.apply {
                    if (isNotEmpty()) {
                        forEachIndexed { _, datum ->
                            messageItems = addMessageItem(datum, messageItems!!)
                        }
                    }
                }
                scrollPosition = 0
            }

            // 加载更多：插入到列表头部或尾部
            2 -> {
                // New messages that include an envelope mark the oldest still claimable envelope
                // as run out, so the older one can no longer be tapped.
                if (pageBean?.list?.indexOfFirst { it.type == 1 } != -1) {
                    finishLastRedEnvelope()
                }
                // New items are built in a separate list first, so they can be inserted as one
                // block at the head or the tail.
                var needNewMessageItems: MutableList<Any>? = mutableListOf()
                val newList = pageBean?.list
                if (newList != null && newList.isNotEmpty()) {
                    for (i in 0 until newList.size) {
                        needNewMessageItems = addMessageItem(newList[i], needNewMessageItems!!)
                    }
                    val newSize = needNewMessageItems?.size ?: 0
                    if (newSize > 0) {
                        // Points at the last new item; for example, four items added at the head
                        // give scroll position 3, the last of the added block.
                        scrollPosition = newSize - 1
                        messageItems?.let {
                            val addStartPosition =
                                if (pageBean?.pullMoreAddPosition == 1) 0 else mAdapter.items.size
                            it.addAll(addStartPosition, needNewMessageItems!!)
                        }
                    } else {
                        scrollPosition = 0
                    }
                } else {
                    scrollPosition = 0
                }
            }

            else -> scrollPosition = 0
        }
        // A full notify is used because the list may have been replaced or grown at the head.
        mAdapter.items = messageItems!!
        mAdapter.notifyDataSetChanged()

        when (pageBean?.pageActionType) {
            1 -> {
                // On a first load the run-out toast shows when the page says it has finished, and
                // the list scrolls to the last item.
                if (pageBean?.finish == true) {
                    ToastUtils.showToast(ResourceUtils.format(getString(R.string.chat_group_tip_red_run_out)))
                }
                mDatabind.recyclerView.smoothScrollToPosition((messageItems?.size ?: 0) - 1)
                // Groups other than 1 start random messages at once; group 1 first looks for newer
                // envelopes (types 3 or 4) in the list.
                if (chatGroupType != 1) {
                    startDelayOneRandomMessage(6)
                } else {
                    // 列表中有新人红包时，10s 后再启动随机消息
                    if (hasRedEnvelopeOfTypes(intArrayOf(3, 4))) {
                        needsDelayedScroll = true
                    } else {
                        randomMessageReady = true
                        startDelayOneRandomMessage(5)
                    }
                    // The flag is set and cleared straight away, so the runnable is posted once
                    // per first load that holds a newer envelope.
                    if (needsDelayedScroll) {
                        needsDelayedScroll = false
                        mDatabind.recyclerView.postDelayed(randomMessageRunnable, 10_000)
                    }
                }
            }

            2 -> {
                // Load more jumps without animation to the computed position.
                mDatabind.recyclerView.scrollToPosition(scrollPosition)
            }
        }
        val firstRedIndex = pageBean?.list?.indexOfFirst { it.type == 1 }
        // In group 3, a page that contains an envelope starts the claim countdown, which the
        // method skips when one is already running.
        if (chatGroupType == 3 && firstRedIndex != -1) {
            goCountDownForSpellSpeedGroup()
        }
        LogUtils.d(
            "ChatGroupFragment",
            "first_cpq:${pageBean?.cpad_switch_mrscjrhbqym} ${DateUtils.hasRecord(61)}  ${
                SpUtils.getString("KEY_ENTER_CHAT_GROUP", "")
            }")
        // The entry interstitial shows when the page flag is 1 and either DateUtils.hasRecord(61)
        // is false or no entry date is stored; the current date is then stored.
        if (pageBean?.cpad_switch_mrscjrhbqym == 1 && (!DateUtils.hasRecord(61) || TextUtils.isEmpty(
                SpUtils.getString("KEY_ENTER_CHAT_GROUP", "")
            ))
        ) {
            // 记录当天已展示过进群插屏
            ADHelper.showAd(mActivity, 10014)
            SpUtils.putString("KEY_ENTER_CHAT_GROUP", DateUtils.getCurrentDate())
        }
    }

    private fun onBottomBarClicked(view: View) {
        // Input is blocked until page data has loaded, because sending needs the group data.
        if (mViewModel.pageLiveData.value?.data == null) {
            ToastUtils.showToast("请耐心等待页面数据加载完成！")
            return
        }
        showInputDialog()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun addMessageItem(
        itemBean: ChatGroupMessageBean?, messageItem: MutableList<Any>
    ): MutableList<Any>? {
        // A null bean returns null instead of the list, so callers that assign the result get null
        // back.
        itemBean ?: return null
        // Every envelope added to the list starts as claimable (status 1), whatever status the
        // server sent.
        if (itemBean.type == 1) itemBean.hb_status = 1
        itemBean.group_type = chatGroupType
        // The bean is turned into JSON and read back as the class matching its type, so the
        // adapter can pick a binder by class; type 3 becomes MessageRightTextBean.
        val json = gson.toJson(itemBean)
        val returnType: Class<*> = when (itemBean.type) {
            1 -> MessageLeftRedEnvelopeBean::class.java
            2 -> MessageLeftTextBean::class.java
            3 -> MessageRightTextBean::class.java
            4 -> MessageLeftADBean::class.java
            else -> Any::class.java
        }
        // A failed parse is caught, so that message is skipped and the list is still returned.
        runCatching {
            val item = gson.fromJson(json, returnType)
            messageItem.add(item)
        }
        return messageItem
    }

    /**
     * 红包是否可以点击
     * 条件1：同一个红包已领取、过期、失效或领完时不可点击
     * 条件2：新人红包检测中不可点击
     * 条件3：红包领取中不可点击
     *
     * @param itemBean
     */
    private fun isRedEnvelopeClickable(itemBean: MessageLeftRedEnvelopeBean?): Boolean {
        // Status checks apply only when the tapped envelope has the same id as the last tapped
        // one; with no earlier tap the status is null, no toast is chosen and the checks go on.
        if (itemBean?.hongbao_id == currentRedEnvelope?.hongbao_id) {
            val tip = when (currentRedEnvelope?.hb_status) {
                2 -> "该红包已领取！"
                3 -> "该红包已过期！"
                4 -> "该红包已失效！"
                5 -> "该红包已领完！"
                else -> ""
            }
            if (!TextUtils.isEmpty(tip)) {
                ToastUtils.showToast(tip)
                return false
            }
        }
        // While a newer envelope is being checked, any tap is refused.
        if (currentRedEnvelope?.hb_type == 3 || currentRedEnvelope?.hb_type == 4) {
            if (mViewModel.isChecking()) {
                ToastUtils.showToast("该红包检测中，请勿重复操作！")
                return false
            }
        }
        // Any claim in progress in the view model refuses taps on every envelope, not only on the
        // current one.
        if (mViewModel.isOpening() || mViewModel.isBusy()) {
            ToastUtils.showToast("该红包领取中，请勿重复领取！")
            return false
        }

        return true
    }

    private fun refreshPageInfo() {
        mViewModel.requestPageRefresh()
    }

    /** 领取当前红包 */
    private fun getOneRandomMessage(callPosition: Int) {
        // Despite the name, it opens currentRedEnvelope; a missing id is sent as "", and a null
        // group type becomes the text "null".
        LogUtils.d("ChatGroupFragment", "get_one_random_msg222:$callPosition  ${currentRedEnvelope?.hongbao_id}")
        // The loading dialog stays until DialogUtils.dismiss or a later dialog closes it.
        mActivity?.let { DialogUtils.showLoading(it, "正在领取中") }
        mViewModel.openRedEnvelope(currentRedEnvelope?.hongbao_id ?: "", chatGroupType.toString())
    }

    /** 请求页面数据 */
    private fun loadPageData(actionType: Int, requestMode: Int? = 1) {
        // Types and mode are sent as strings; requestMode defaults to 1.
        mViewModel.requestPageData(actionType.toString(), chatGroupType.toString(), requestMode)
    }

    /** 拼手速群：对第一个可领取的红包倒计时，结束后请求下一个红包 */
    private fun goCountDownForSpellSpeedGroup() {
        LogUtils.d(
            "ChatGroupFragment",
            "spell_speed_group_count_down_job:${spellCountDownJob?.isCompleted}  ${spellCountDownJob?.isCancelled} ${spellCountDownJob?.isActive}"
        )
        // 上一次倒计时未结束时不重复开始
        if (spellCountDownJob is Job && !(spellCountDownJob as Job).isCompleted) {
            return
        }
        // Counts down the expire seconds of the first claimable envelope; with no such envelope,
        // or expire 0 or less, no job starts.
        val firstRedValueInList =
            mAdapter.items.find { it is MessageLeftRedEnvelopeBean && it.hb_status == 1 } as? MessageLeftRedEnvelopeBean
        var totalSps = firstRedValueInList?.expire ?: 0
        LogUtils.d("ChatGroupFragment", "spell_speed_group_count_down:$totalSps")
        if (firstRedValueInList == null || totalSps <= 0) {
            return
        }
        // Runs one step per second on the Default dispatcher; for example, expire 5 ends after
        // about 5 seconds.
        spellCountDownJob = lifecycleScope.launch(Dispatchers.Default) {
            while (totalSps > 0) {
                delay(1000L)
                totalSps--
            }
        }
        spellCountDownJob?.invokeOnCompletion {
            LogUtils.d("ChatGroupFragment", "start_next_red:${it?.localizedMessage}  ${it?.message}")
            // A null cause means the job ran to the end; cancellation from a tap or from the
            // lifecycle passes a CancellationException, so no next envelope is requested.
            if (it == null) {
                pendingFeedRequest = true
                tryLoadPendingFeed()
            }
        }
    }

    private fun requestOneFeedMessage() {
        if (mActivity == null) return
        LogUtils.d(
            "ChatGroupFragment",
            "request_one_feed_message:${mViewModel.isFeedLoading()} ${mViewModel.pageLiveData.value?.data != null}   $isVisible  " + ActivityUtils.isAlive(
                mActivity!!
            )
        )
        // A feed request goes out only for a live, visible fragment with loaded page data and when
        // no other feed request is running.
        if (isDestroyedState() || mViewModel.isFeedLoading() || mViewModel.pageLiveData.value?.data == null || !isVisible || !(ActivityUtils.isAlive(mActivity!!))) {
            return
        }
        mViewModel.requestOneFeed()
    }

    /**
     * 延迟请求一条随机消息
     *
     * @param callPosition 调用位置，用于日志
     */
    @Synchronized
    private fun startDelayOneRandomMessage(callPosition: Int) {
        if (mActivity == null) {
            return
        }
        LogUtils.d(
            "ChatGroupFragment",
            "start_one_random_message_call_position:$callPosition"
        )
        LogUtils.d(
            "ChatGroupFragment",
            "start_one_random_message:${mViewModel.isRandomBusy()} ${mViewModel.pageLiveData.value?.data != null}   isVisible=$isVisible  isResumed=$isResumed isHidden=$isHidden" + ActivityUtils.isAlive(
                mActivity!!
            ) + "  $randomMessageReady"
        )
        // Starts only when every condition holds: the fragment is live and visible, page data
        // exists, the view model is not busy, and randomMessageReady is set.
        if (isDestroyedState() || mViewModel.isRandomBusy() || mViewModel.pageLiveData.value?.data == null || !isVisible || !(ActivityUtils.isAlive(mActivity!!)) || !randomMessageReady) {
            return
        }
        val lastJob = randomMessageJob
        // Any earlier job is cancelled, so only one delayed request is waiting at a time.
        if ((lastJob != null && !lastJob.isCancelled)
            || (lastJob != null && !lastJob.isCompleted)
            || lastJob?.isActive == true
        ) {
            randomMessageJob?.cancel()
        }
        randomMessageJob = lifecycleScope.launch {
            // Waits ad_msg_rate seconds, 5 when the page gives none; for example, a rate of 3
            // waits 3000 ms.
            delay((pageBean?.ad_msg_rate ?: 5) * 1000L)
            if (isVisible && !isDestroyedState()) {
                // Asks for type "2" while an envelope is being claimed or in group 3, and "0"
                // otherwise.
                val randomMessageType = if (isRedEnvelopeBusy) {
                    "2"
                } else {
                    if (chatGroupType == 3) "2" else "0"
                }
                mViewModel.getRandomMessage(chatGroupType.toString(), randomMessageType)
            }
        }
    }

    /** 列表中是否存在指定类型的红包 */
    @Synchronized
    private fun hasRedEnvelopeOfTypes(types: IntArray): Boolean {
        // Scans the whole list with no early exit and returns true when any envelope's hb_type is
        // in types.
        var found = false
        for (i in 0 until mAdapter.items.size) {
            val bean = mAdapter.items[i] as? MessageLeftRedEnvelopeBean
            if (bean != null) {
                for (type in types) {
                    if (bean.hb_type == type) {
                        found = true
                    }
                }
            }
        }
        return found
    }

    /** 小额红包领取次数达到配置时展示插屏广告 */
    private fun showSmallRedPacketAd() {
        // Uses the last claim result; does nothing when the config rate or the stored count is not
        // a number.
        mViewModel.resultLiveData.value?.let {
            val lastCount = SpUtils.getInt("KEY_GET_SMALL_RED_PACKET_CPAD", 0)
            val rate = (AppConfigHolder.appConfig.xehb_ad_cp_rate ?: "0").toIntOrNull()
            val newCount = (it.xehb_num ?: "0").toIntOrNull()
            if (rate != null && newCount != null) {
                // For example, stored 4, new count 7, rate 3: 7 - 4 = 3 ≥ 3, so 7 is stored and
                // the ad shows; a new count equal to the stored one returns at once.
                if (lastCount == newCount) return
                if (newCount - lastCount >= rate) {
                    SpUtils.putInt("KEY_GET_SMALL_RED_PACKET_CPAD", newCount)
                    ADHelper.showAd(requireActivity(), AdPosition.SMALL_RED_PACKET)
                }
            }
        }
    }

    /** 更新金额和提现进度 */
    @SuppressLint("SetTextI18n")
    private fun updateMoneyDisplay() {
        // The money text is written to moneyLiveData and then shown with the currency unit in
        // smaller text through Html.fromHtml.
        mViewModel.moneyLiveData.value = refreshBean?.user_money.toString()
        mDatabind.includeMoney.moneyText.text =
            Html.fromHtml(mViewModel.moneyLiveData.value + "<small><small>${ResourceUtils.getString(R.string.yuan)}</small></small>")
        mDatabind.includeMoney.withdrawText.text = ResourceUtils.getString(R.string.tixian)
        // has_de_tx equal to 1 hides the progress row and stops.
        val finishTask = refreshBean?.ew_tx_task?.has_de_tx == 1
        if (finishTask) {
            mDatabind.includeMoneyWithdrawProgress.root.gone()
            return
        }
        val videoNum = refreshBean?.ew_tx_task?.video_num ?: 0
        val userVideoNum = refreshBean?.ew_tx_task?.user_video_num ?: 0
        // For example, video_num 5 and user_video_num 2 show a bar at 2 of 5 with the text "2/5";
        // video_num 0 hides the row.
        if (videoNum > 0) {
            val root = mDatabind.includeMoneyWithdrawProgress.root
            if (root.visibility != View.VISIBLE) {
                root.visible()
            }
            mDatabind.includeMoneyWithdrawProgress.progressBar.max = videoNum
            mDatabind.includeMoneyWithdrawProgress.progressBar.progress = userVideoNum
            mDatabind.includeMoneyWithdrawProgress.progressText.text =
                "${mDatabind.includeMoneyWithdrawProgress.progressBar.progress}/${mDatabind.includeMoneyWithdrawProgress.progressBar.max}"
        } else {
            mDatabind.includeMoneyWithdrawProgress.root.gone()
        }
    }

    /** 从结果页返回次数达到配置时展示插屏广告 */
    private fun checkBackFromResultCount() {
        // A config of 0 or less turns the count off.
        val backFromResultNum = pageBean?.cpad_switch_reward_run_view ?: 0
        if (backFromResultNum > 0) {
            var curCount: Int = SpUtils.getInt("KEY_CHAT_GROUP_BACK_FROM_RESULT_COUNT", 0)
            // curBackFromResultNum starts at 0 in each fragment, so the first call of an instance
            // resets the stored count; afterwards it resets only when the config changes.
            if (curBackFromResultNum != backFromResultNum) {
                curBackFromResultNum = backFromResultNum
                curCount = 0
            }
            curCount += 1
            LogUtils.d("ChatGroupFragment", "back_from_count=$curCount  curBackFromResultNum=$backFromResultNum")
            // For example, a config of 3: the first and second calls store 1 and 2, and the third
            // shows the ad and stores 0.
            if (curCount >= backFromResultNum) {
                ADHelper.showAd(mActivity, 10015)
                curCount = 0
            }
            SpUtils.putInt("KEY_CHAT_GROUP_BACK_FROM_RESULT_COUNT", curCount)
        }
    }

    /** 普通红包领取结果 */
    private fun onResultRedEnvelope(result: ChatGroupResultBean?) {
        if (isDestroyedState() || result == null) return
        // The status is set on the bean and then again through updateRedEnvelopeStatus, which also
        // notifies the adapter when the bean is in the list.
        currentRedEnvelope?.hb_status = 2
        updateRedEnvelopeStatus(currentRedEnvelope, 2)
        // A result that arrives in the background is saved for onResume through pendingResultShow.
        if (isResumed) {
            showRedResult(result)
        } else {
            pendingResultShow = true
        }
        // Only groups 1 and 2 clear the busy flag here, matching where openRedEnvelope sets it.
        if (chatGroupType == 1 || chatGroupType == 2) {
            isRedEnvelopeBusy = false
        }
    }

    /**
     * 新人红包领取结果：置为已领取并打开结果页
     *
     * @param red 领取结果
     */
    private fun onNewerRedArrived(red: ChatGroupResultBean?) {
        if (isDestroyedState() || red == null) return
        // The newer envelope is marked claimed, and newerRedResultPending makes the launcher
        // callback send a new message after the arrived dialog.
        isRedEnvelopeBusy = false
        currentRedEnvelope?.hb_status = 2
        updateRedEnvelopeStatus(currentRedEnvelope, 2)

        newerRedResultPending = true
        red.is_newer_red = true
        openResultPage(red)
    }

    /** 红包过期时把最近可领取的红包置为已领完 */
    private fun onRedEnvelopeExpired(alsoHasNext: Boolean?) {
        // Only a true flag acts; null or false is ignored.
        if (isDestroyedState() || alsoHasNext != true) return

        LogUtils.d("ChatGroupFragment", "get_one_random_msg333:expire")
        // Groups 1 and 2 mark the oldest claimable envelope as run out and end the busy state so
        // new taps are accepted.
        if (chatGroupType == 1 || chatGroupType == 2) {
            finishLastRedEnvelope()
            isRedEnvelopeBusy = false
        }
    }

    /**
     * 插入一条信息流消息
     *
     * @param feedMessage 信息流消息
     */
    private fun onFeedMessages(feedMessage: ChatGroupFeedMessageBean?) {
        if (isDestroyedState() || null == feedMessage) return
        // Only the first item of the reply is used.
        if ((feedMessage.list?.size ?: 0) <= 0) return
        val listItem: ChatGroupMessageBean? = feedMessage.list?.get(0)
        // The item is added at the end of the list.
        messageItems = addMessageItem(
            listItem, messageItems!!
        )
        mAdapter.items = messageItems!!
        val messageSize = messageItems?.size ?: 0
        if (messageSize > 0) {
            val localIndex = insertPosition
            // The notify position is insertPosition, set by the adapter observer, or the last
            // index when it is -1.
            val position = if (localIndex == -1) {
                messageSize - 1
            } else {
                localIndex
            }
            if (position < mAdapter.items.size) {
                mAdapter.notifyItemInserted(position)
                mAdapter.notifyItemRangeChanged(position - 1, messageSize - 1)
            }
            // Scrolls to the end only while the user is not touching the list.
            if (canAutoScroll) {
                mDatabind.recyclerView.smoothScrollToPosition(messageSize - 1)
            }
        }
    }

    /**
     * 随机消息返回：有消息则追加并继续请求下一条
     */
    private fun onRandomMessage(randomMessage: ChatGroupRandomMessageBean?) {
        if (isDestroyedState()) return
        if (randomMessage != null && (randomMessage.list?.size ?: 0) > 0) {
            // The reply's first item is appended; if the reply holds an envelope, the oldest
            // claimable one in the list is marked run out first.
            val firstRedIndex: Int? = randomMessage.list?.indexOfFirst { it.type == 1 }
            if (firstRedIndex != -1) {
                finishLastRedEnvelope()
            }
            val listItem: ChatGroupMessageBean? = randomMessage.list?.get(0)
            messageItems = addMessageItem(
                listItem, messageItems!!
            )
            mAdapter.items = messageItems!!
            val messageSize = messageItems?.size ?: 0
            if (messageSize > 0) {
                mAdapter.notifyItemInserted(messageSize - 1)
                mAdapter.notifyItemRangeChanged(messageSize - 2, messageSize - 1)
                if (canAutoScroll) {
                    mDatabind.recyclerView.smoothScrollToPosition(messageSize - 1)
                }
            }
            // Group 3 starts the countdown for a newly added envelope.
            if (chatGroupType == 3 && firstRedIndex != -1) {
                goCountDownForSpellSpeedGroup()
            }
            // Both branches schedule the next request, so the loop keeps going until the checks in
            // startDelayOneRandomMessage stop it.
            startDelayOneRandomMessage(4)
        } else {
            startDelayOneRandomMessage(3)
        }
    }

    /**
     * 下一个红包返回
     */
    private fun onNextRed(nextRed: ChatGroupGetNextRedBean?) {
        if (isDestroyedState()) return
        // A finished reply only shows the run-out toast, and no further request is queued.
        if (nextRed?.finish == true) {
            ToastUtils.showToast(ResourceUtils.format(getString(R.string.chat_group_tip_red_run_out)))
            return
        }
        // The reply's first item is appended and shown, and group 3 starts the countdown when the
        // reply holds an envelope.
        if (nextRed != null && (nextRed.list?.size ?: 0) > 0) {
            val firstItem: ChatGroupMessageBean? = nextRed.list?.get(0)
            messageItems = addMessageItem(
                firstItem, messageItems!!
            )
            mAdapter.items = messageItems!!
            val nextRedSize = messageItems?.size ?: 0
            if (nextRedSize > 0) {
                mAdapter.notifyItemInserted(nextRedSize - 1)
                mAdapter.notifyItemRangeChanged(nextRedSize - 2, nextRedSize - 1)
                if (canAutoScroll) {
                    mDatabind.recyclerView.smoothScrollToPosition(nextRedSize - 1)
                }
            }
            val firstRedIndex: Int? = nextRed.list?.indexOfFirst { it.type == 1 }
            if (chatGroupType == 3 && firstRedIndex != -1) {
                goCountDownForSpellSpeedGroup()
            }
            return
        }
        // An empty or null reply sets pendingFeedRequest, so a network change or the next arrived
        // dialog in group 3 asks again through tryLoadPendingFeed.
        pendingFeedRequest = true
    }

    /**
     * 新人红包过期检测结果：未过期则领取，已过期则置为过期
     *
     * @param red 检测结果
     */
    private fun onNewerRedExpireResult(red: ChatGroupNewerRedExpireBean?) {
        if (isDestroyedState() || red == null) return

        // Only an explicit false claims the newer envelope; true or null marks it expired (status
        // 3), ends the busy state and restarts random messages.
        if (red.is_expire == false) {
            activity?.let { DialogUtils.showLoading(it, "正在领取中") }
            mViewModel.requestNewerRed()
        } else {
            isRedEnvelopeBusy = false
            updateRedEnvelopeStatus(currentRedEnvelope, 3)
            randomMessageReady = true
            startDelayOneRandomMessage(9)
        }
    }

    /**
     * 刷新金额与任务进度
     *
     * @param refresh
     */
    private fun onRefreshBean(refresh: ChatGroupPageRefreshBean?) {
        if (isDestroyedState() || refresh == null) return
        // The refresh bean replaces the one filled from the page, so later updates and withdrawals
        // use the server's newest values.
        refreshBean = refresh
        updateMoneyDisplay()
    }

    /** 发送消息后返回的消息列表 */
    @SuppressLint("NotifyDataSetChanged")
    private fun onMessageBack(messageBack: ChatGroupMessageBackBean?) {
        if (isDestroyedState() || null == messageBack) return
        val list = messageBack.list
        // If the reply holds an envelope, the oldest claimable one is marked run out before all
        // reply items are added.
        val firstRedIndex: Int? = messageBack.list?.indexOfFirst { it.type == 1 }
        if (firstRedIndex != -1) {
            finishLastRedEnvelope()
        }
        if (list != null && list.isNotEmpty()) {
            for (i in 0 until list.size) {
                messageItems = addMessageItem(
                    list[i], messageItems!!
                )
            }
        }

        mAdapter.items = messageItems!!
        // A full notify and a jump to the end follow, whatever the touch state.
        mAdapter.notifyDataSetChanged()
        mDatabind.recyclerView.scrollToPosition((messageItems?.size ?: 0) - 1)
        // In group 3 a reply envelope starts the countdown.
        if (chatGroupType == 3 && firstRedIndex != -1) {
            goCountDownForSpellSpeedGroup()
        }
    }

    /** 更新列表中某个红包的状态 */
    private fun updateRedEnvelopeStatus(bean: MessageLeftRedEnvelopeBean?, status: Int) {
        // indexOf finds the bean by equality; a bean not in the list gives -1 and is not changed.
        val position = mAdapter.items.indexOf(bean)
        if (position != -1 && mAdapter.items[position] is MessageLeftRedEnvelopeBean) {
            (mAdapter.items[position] as MessageLeftRedEnvelopeBean).hb_status = status
            mAdapter.notifyItemChanged(position)
        }
    }

    private fun setupRecyclerView() {
        // Each item class has one binder; the envelope binder receives the tap listener.
        mAdapter.register(MessageLeftTextBean::class.java, MessageLeftTextBinder())
        mAdapter.register(MessageRightTextBean::class.java, MessageRightTextBinder())
        mAdapter.register(MessageLeftRedEnvelopeBean::class.java, MessageLeftRedEnvelopeBinder(groupRedEnvelopeListener))
        mAdapter.register(MessageLeftADBean::class.java, MessageLeftADBinder())
        // Every insertion notify passes through this observer, which counts messages for feed
        // placement.
        mAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                LogUtils.d("ChatGroupFragment", "has_data_insert:itemCount=$positionStart  itemCount=$itemCount currentInsertMsgCount=$currentInsertMsgCount appear_ad_msg_num=${pageBean?.appear_ad_msg_num}")

                // 插入的非广告消息累计到配置数量后，请求一条信息流消息
                if (mAdapter.items[positionStart] !is MessageLeftADBean) {
                    currentInsertMsgCount += itemCount
                    LogUtils.d("ChatGroupFragment", "final_currentInsertMsgCount=$currentInsertMsgCount")
                    // For example, with appear_ad_msg_num 3 (the default), the third counted
                    // insert at position 10 sets insertPosition to 11, asks for one feed item and
                    // resets the counter.
                    if (currentInsertMsgCount >= (pageBean?.appear_ad_msg_num ?: 3)) {
                        LogUtils.d("ChatGroupFragment", "final_current_insert_position=$currentInsertMsgCount")
                        insertPosition = positionStart + 1
                        requestOneFeedMessage()
                        currentInsertMsgCount = 0
                    }
                }
            }
        })
        mDatabind.recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // With no item animator, inserts and changes are shown without animation.
        mDatabind.recyclerView.itemAnimator = null
        mDatabind.recyclerView.adapter = mAdapter
    }

    /** 触摸列表时暂停自动滚动，松手后延迟恢复 */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupListTouchListener() {
        // Touching pauses auto scroll and removes any pending resume; lifting or cancelling posts
        // the resume after static_oper_time seconds, at once when it is 0.
        mDatabind.recyclerView.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    LogUtils.d("ChatGroupFragment", "list_down_can_not_scroll")
                    mDatabind.root.removeCallbacks(autoScrollRunnable)
                    canAutoScroll = false
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    LogUtils.d("ChatGroupFragment", "list_up_can_not_scroll")
                    mDatabind.root.postDelayed(
                        autoScrollRunnable,
                        (pageBean?.static_oper_time ?: 0) * 1000L
                    )
                }
            }
            // Returning false lets the RecyclerView still scroll and handle the touch itself.
            false
        }
    }

    private fun setupStatusBar() {
        StatusBarHelper.setTransparent(activity)
        // The status bar spacer gets the status bar height, because the bar is made transparent
        // above it.
        StatusBarHelper.setHeight(mDatabind.flStatusBar, StatusBarHelper.getStatusBarHeight(activity))
    }

    private fun setupListeners() {
        // Pull-to-refresh loads older messages; the bottom bar opens the input dialog.
        mDatabind.refreshLayout.setOnRefreshListener { refresh() }
        mDatabind.bottomBar.root.setOnClickListener { onBottomBarClicked(it) }
    }

    private fun refresh() {
        if (isDestroyedState()) return
        // Asks with action type 2; bindPageData merges a pageActionType 2 reply instead of
        // replacing the list.
        loadPageData(2)
    }

    private fun checkNewerRedExpire(callPosition: Int) {
        LogUtils.d("ChatGroupFragment", "check_newer_red_expire:call_position=$callPosition")
        // The loading dialog stays while the view model checks; onNewerRedExpireResult handles the
        // answer.
        mActivity?.let { DialogUtils.showLoading(it, "检测中") }
        mViewModel.checkNewerRed()
    }

    /** 需要时请求下一个红包 */
    @Synchronized
    private fun tryLoadPendingFeed() {
        // The pending flag is cleared only when a request is actually sent, so a hidden fragment
        // or dead activity keeps it for a later try.
        if (pendingFeedRequest && !isDestroyedState() && isVisible) {
            if (ActivityUtils.isAlive(mActivity!!)) {
                pendingFeedRequest = false
                mViewModel.requestNextRed(chatGroupType.toString())
            }
        }
    }

    private fun onNetworkChanged() {
        // The event is dropped when ClickUtils.isFastClick returns false for this key within 800
        // ms; otherwise random messages restart, and group 3 retries a pending next envelope.
        if (!ClickUtils.isFastClick("networkChange", 800)) return
        startDelayOneRandomMessage(8)
        if (chatGroupType == 3) {
            tryLoadPendingFeed()
        }
    }

    /**
     * Bound to the layout as controller, so its public methods serve as click handlers; the send
     * path also calls it with actionFrom 2.
     */
    inner class Controller {
        /** 发送输入的消息 */
        fun onSend(actionFrom: Int) {
            if (!ClickUtils.isFastClick("send_msg", 800)) return
            LogUtils.d("ChatGroupFragment", "click_send")
            // Reads the trimmed text from inputLiveData; empty or null input shows a prompt toast
            // and sends nothing.
            val input = mViewModel.inputLiveData.value?.trim()
            if (TextUtils.isEmpty(input)) {
                ToastUtils.showToast(getString(R.string.chat_group_what_you_say))
                return
            }
            if (messageItems != null && !isDestroyedState()) {
                val newMsg = MessageRightTextBean()
                newMsg.msg = input
                val userName = UserManager.getInstance().name
                // An empty user name is shown as "我".
                newMsg.name = if (TextUtils.isEmpty(userName)) "我" else userName
                newMsg.touxiang = UserManager.getInstance().avatar
                newMsg.type = 3
                // Sending from the layout (actionFrom 1) sets inputPending, so the next bottom bar
                // tap builds a new input dialog.
                if (actionFrom == 1) {
                    inputPending = true
                }
                mDatabind.bottomBar.sendButton.isActivated = false
                // The user's message is shown locally before the server answers; onMessageBack
                // later adds the reply items.
                messageItems?.add(newMsg)
                val endIndex = messageItems?.size ?: 0
                if (endIndex > 0) {
                    mAdapter.notifyItemInserted(endIndex - 1)
                    mAdapter.notifyItemRangeChanged(endIndex - 2, endIndex - 1)
                    mDatabind.recyclerView.scrollToPosition(endIndex - 1)
                    // The message is sent only when the list holds the new item, and inputLiveData
                    // is cleared after the call.
                    mViewModel.sendMessage(chatGroupType.toString())
                }
                mViewModel.inputLiveData.value = ""
            }
        }

        /** 提现 */
        fun withdraw() {
            LogUtils.d("ChatGroupFragment", "click_withdraw")
            // Without hb_tx_task there is nothing to withdraw against, so the tap is ignored.
            if (refreshBean?.hb_tx_task == null) return

            LogUtils.d("ChatGroupFragment", "withdraw_info_json:${gson.toJson(refreshBean?.hb_tx_task)}")
            // Sends the current money and task counts; the callback refreshes the page after the
            // withdrawal finishes.
            WithdrawEntryHelper
                .instance
                .goWithdraw(
                    mActivity,
                    this@ChatGroupFragment,
                    refreshBean?.user_money?.toDouble() ?: 0.0,
                    refreshBean?.hb_tx_task?.total_num ?: 0,
                    refreshBean?.hb_tx_task?.lq_num ?: 0
                ) { refreshPageInfo() }
        }

        /** 现金打款：任务完成后打开九宫格抽奖 */
        fun onLottery() {
            if (!ClickUtils.isFastClick("send_msg", 800)) return
            val videoNum: Int = refreshBean?.ew_tx_task?.video_num ?: 0
            val userVideoNum: Int = refreshBean?.ew_tx_task?.user_video_num ?: 0
            val lotteryNum: Int = refreshBean?.ew_tx_task?.sy_dk_num ?: 0

            // Checked in order: no draws left, no video task, task done (opens the lottery),
            // otherwise a tip; for example, 2 draws, 5 videos and 3 watched show the tip with 2
            // videos left.
            when {
                lotteryNum <= 0 -> ToastUtils.showToast("今日打款机会已用完，请明日再来！")
                videoNum <= 0 -> {
                    mDatabind.includeMoneyWithdrawProgress.root.gone()
                    ToastUtils.showToast("暂无现金打款任务！")
                }

                userVideoNum >= videoNum -> {
                    val dialog = NineLotteryFragment.newInstance().apply {
                        setOnFinish { refreshPageInfo() }
                    }
                    dialog.show(parentFragmentManager)
                }

                else -> ChatGroupMoneyWithdrawTipDialog.show(mActivity, videoNum - userVideoNum, lotteryNum)
            }
        }

        fun onBack() {
            LogUtils.d("ChatGroupFragment", "click_back")
            // Finishing the activity closes the chat group, and onDestroyView then releases the
            // receiver, jobs and event bus.
            activity?.finish()
        }
    }
}
