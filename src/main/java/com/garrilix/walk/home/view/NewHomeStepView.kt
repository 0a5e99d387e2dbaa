/*
 * Builds and drives a home screen: one RecyclerView whose first row is a user-info header,
 * followed by task rows of many types. The rows are filled from a StepPresenter, and clicks and
 * rewards are reported to a HomeListener. onCreate must run first: it registers with EventBus,
 * inflates the layout and wires the views before asking the presenter for data; onDestroy
 * unregisters and stops the timers. Loaded lists arrive through showUserInfo or showError, and
 * showUserInfo copies the list into a shared backing list that three WalkTimer loops change in
 * place to tick countdowns and redraw rows. A presenter pageIndex of 1 marks a pending guide or
 * dialog step, which onRtaTargetCheck or checkPendingGuide consumes by resetting it to -1.
 */
package com.garrilix.walk.home.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.garrilix.common.app.AppConstants
import com.garrilix.common.app.LoginManager
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.walk.ATMTaskInfo
import com.garrilix.common.bean.walk.FlowRewardBean
import com.garrilix.common.bean.walk.GoldUpdateEvent
import com.garrilix.common.bean.walk.HomeGuideEvent
import com.garrilix.common.bean.walk.HomeImageTask
import com.garrilix.common.bean.walk.HomeLotteryTask
import com.garrilix.common.bean.walk.HomeMeDivider
import com.garrilix.common.bean.walk.HomeShowListTitleEvent
import com.garrilix.common.bean.walk.HomeSignTask
import com.garrilix.common.bean.walk.HomeSingleImageTask
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.bean.walk.HomeTaskCategoryTitle
import com.garrilix.common.bean.walk.HomeToolImageTask
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.common.bean.walk.NewHomeDoubleTask
import com.garrilix.common.bean.walk.NewHomeMainUserInfo
import com.garrilix.common.bean.walk.NewHomeSingleTask
import com.garrilix.common.bean.walk.SignRewardBean
import com.garrilix.common.bean.walk.TabConfigEvent
import com.garrilix.common.bean.walk.VideoTaskInfo
import com.garrilix.common.event.HomeEvents
import com.garrilix.common.event.RtaTargetEvent
import com.garrilix.common.utils.AppUtils
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.widget.PullRefreshLayout
import com.garrilix.common.widget.XLinearLayoutManager
import com.garrilix.walk.R
import com.garrilix.walk.dialog.NewWithdrawSuccessDialog
import com.garrilix.walk.dialog.TargetWithdrawDialog
import com.garrilix.walk.guide.GuideHomeHelper
import com.garrilix.walk.guide.GuideMainUtils
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.home.presenter.StepPresenter
import com.garrilix.walk.home.view.binder.AtmTaskBinder
import com.garrilix.walk.home.view.binder.DoubleTaskBinder
import com.garrilix.walk.home.view.binder.ImageTaskBinder
import com.garrilix.walk.home.view.binder.LotteryTaskBinder
import com.garrilix.walk.home.view.binder.ListTaskBinder
import com.garrilix.walk.home.view.binder.MainChargeItemViewBinder
import com.garrilix.walk.home.view.binder.DividerBinder
import com.garrilix.walk.home.view.binder.SingleImageTaskBinder
import com.garrilix.walk.home.view.binder.SingleTaskBinder
import com.garrilix.walk.home.view.binder.TaskCategoryBinder
import com.garrilix.walk.home.view.binder.ToolImageBinder
import com.garrilix.walk.home.view.binder.VideoTaskBinder
import com.garrilix.walk.plays.activity.CashRedEnvelopeActivity
import com.garrilix.walk.utils.GoldUtils
import com.garrilix.walk.utils.WalkTimer
import com.garrilix.walk.widget.FloatingWidget

import me.drakeet.multitype.MultiTypeAdapter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AdLog
import unnamed.AppConfigHolder
import unnamed.ClickDebounceUtil
import unnamed.GoldCallback
import unnamed.HomeListener
import unnamed.SpUtils
import unnamed.TaskCallback

/**
 * Acts as its own pull-to-refresh, gold, task and RecyclerView touch listener, so presenter and
 * binder callbacks and user gestures all land in this one object.
 */
class NewHomeStepView(
    mContext: Activity,
    mPresenter: StepPresenter,
    mListener: HomeListener
) : PullRefreshLayout.OnRefreshListener, GoldCallback, TaskCallback,
    View.OnTouchListener {

    private val activity: Activity
    private val presenter: StepPresenter
    private val listener: HomeListener
    private val logTag = "HomeStepView"
    /**
     * Backing list handed to the adapter as its items. The header is expected at index 0, which is
     * why header updates notify position 0 only, and the timers edit its elements in place.
     */
    private val dataList = mutableListOf<Any>()

    /**
     * Set in initViews and null until onCreate has run, so every use goes through a null check.
     */
    private var adapter: MultiTypeAdapter? = null
    private var recyclerView: RecyclerView? = null
    private var emptyView: TextView? = null
    private var loadingBar: ProgressBar? = null
    private var refreshLayout: PullRefreshLayout? = null
    private var animationLayout: LinearLayout? = null
    private var layoutManager: XLinearLayoutManager? = null

    /**
     * Header taken from the first element of the last list accepted by showUserInfo; null until
     * then, and read by onTouch and updateGuideState.
     */
    var userInfo: NewHomeMainUserInfo? = null
        private set
    /**
     * Inflated by onCreate with no parent; callers attach it through rootView.
     */
    private var rootLayout: RelativeLayout? = null
    private var floatingWidget: FloatingWidget? = null
    private var thousandsPassWidget: FloatingWidget? = null

    /**
     * Each timer ticks one kind of countdown: this one video remain_time, the next task-list
     * countdown, and the last header task times plus yundong_red_time.
     */
    private val videoTimer = WalkTimer()
    private val taskTimer = WalkTimer()
    private val hbTimer = WalkTimer()

    /**
     * Set true by showError, back to false by showUserInfo or clearLoadingFlag.
     */
    private var loadFailed = false

    val rootView: View?
        get() = rootLayout

    init {
        activity = mContext
        presenter = mPresenter
        listener = mListener
    }

    /**
     * Starts CashRedEnvelopeActivity from the host activity when the animation layout is clicked.
     */
    private fun openRedEnvelope(v: View) {
        val intent = Intent(activity, CashRedEnvelopeActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * Every tick walks the whole list and lowers remain_time by one on each VideoTaskInfo with
     * time left, redrawing just that row. For example 3 becomes 2, 1, then 0, after which the item
     * is no longer touched. The adapter null check skips ticks that come before initViews.
     */
    private fun startVideoCountdown() {
        videoTimer.schedule(0L, 1100L) {
            val ad = adapter
            if (ad != null && dataList.isNotEmpty()) {
                for (index in dataList.indices) {
                    var item = dataList[index]
                    if (item is VideoTaskInfo && item.data != null) {
                        var remainTime = item.data.remain_time
                        if (remainTime > 0) {
                            remainTime--
                            item.data.remain_time = remainTime
                            ad.notifyItemChanged(index)
                        }
                    }
                }
            }
        }
    }

    /**
     * Reached 400 ms after a target RtaTargetEvent, posted on the root view, and hands off to
     * handleRtaSwitch.
     */
    private fun onRtaTargetDelayed() {
        handleRtaSwitch()
    }

    /**
     * Acts only while pageIndex is 1 and then sets it to -1, so a second call does nothing. With
     * the config flag on it shows TargetWithdrawDialog: the first callback gets a money string and
     * chains NewWithdrawSuccessDialog, whose callback runs updateGuideState, while the second
     * callback runs updateGuideState directly. With the flag off it only refreshes the guide
     * state.
     */
    fun onRtaTargetCheck() {
        if (AppConfigHolder.appConfig.isIs_rta_target) {
            if (presenter.pageIndex == 1) {
                TargetWithdrawDialog.show(activity, { mMoney: String ->
                    NewWithdrawSuccessDialog.show(activity, mMoney, 4, 0) {
                        updateGuideState()
                    }
                }, {
                    updateGuideState()
                })
                presenter.pageIndex = -1
            }
        } else {
            if (presenter.pageIndex == 1) {
                updateGuideState()
                presenter.pageIndex = -1
            }
        }
    }

    /**
     * Same consume-once step as the flag-off branch of onRtaTargetCheck, without reading config.
     */
    fun checkPendingGuide() {
        if (presenter.pageIndex == 1) {
            updateGuideState()
            presenter.pageIndex = -1
        }
    }

    private fun stopVideoTimer() {
        videoTimer.stop()
    }

    /**
     * Runs 800 ms after showUserInfo sees a non-empty cgpfrk_icon. Loads that URL into the pass
     * widget with Glide, using a bundled image on error, then attaches the widget to the activity
     * and starts it. Does nothing if the widget view was not found.
     */
    private fun loadThousandsPassIcon(imageUrl: String?) {
        val widget: FloatingWidget? = thousandsPassWidget
        if (widget != null) {
            widget.init()
            Glide.with(AppConstants.app)
                .load(imageUrl)
                .error(R.mipmap.home_float_thousands_pass)
                .into(widget)
            widget.attachActivity(activity)
            widget.state = 8
            widget.start()
        }
    }

    /**
     * Must run after rootLayout is inflated, since the lookups use !! on it. Registers one binder
     * per row class; NewHomeDoubleTask gets a binder only when the activity is a FragmentActivity,
     * so such rows have none otherwise. The header binder receives this object as its callback.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initViews() {
        adapter = MultiTypeAdapter()
        val adapter = adapter
        if (adapter != null) {
            adapter.register(NewHomeMainUserInfo::class.java, MainChargeItemViewBinder(activity, presenter, this))
            adapter.register(HomeSingleImageTask::class.java, SingleImageTaskBinder())
            adapter.register(NewHomeSingleTask::class.java, SingleTaskBinder())
            if (activity is FragmentActivity) {
                adapter.register(NewHomeDoubleTask::class.java, DoubleTaskBinder(activity))
            }
            adapter.register(HomeLotteryTask::class.java, LotteryTaskBinder())
            adapter.register(HomeImageTask::class.java, ImageTaskBinder())
            adapter.register(HomeToolImageTask::class.java, ToolImageBinder {
                onToolImageClick()
            })
            adapter.register(HomeMeDivider::class.java, DividerBinder())
            adapter.register(HomeTaskCategoryTitle::class.java, TaskCategoryBinder())
            adapter.register(VideoTaskInfo::class.java, VideoTaskBinder())
            adapter.register(ATMTaskInfo::class.java, AtmTaskBinder())
            adapter.register(HomeTask.DataBean.ListBean::class.java, ListTaskBinder(HomeEvents.LIST_TASK, 0))
        }

        recyclerView = rootLayout!!.findViewById(R.id.recycler_view)
        emptyView = rootLayout!!.findViewById(R.id.empty_view)
        loadingBar = rootLayout!!.findViewById(R.id.loading_bar)
        refreshLayout = rootLayout!!.findViewById(R.id.pull_refresh_layout)
        animationLayout = rootLayout!!.findViewById(R.id.animationLay)

        val xLinearLayoutManager = XLinearLayoutManager(activity).apply {
            orientation = RecyclerView.VERTICAL
        }
        layoutManager = xLinearLayoutManager
        recyclerView?.layoutManager = xLinearLayoutManager
        // With no item animator, the once-per-tick notifyItemChanged calls redraw rows without
        // change animations.
        recyclerView?.itemAnimator = null
        recyclerView?.adapter = adapter

        // Touches on the list reach onTouch, which clears the header guide flag.
        recyclerView?.setOnTouchListener(this)
        emptyView?.setOnClickListener { view -> onEmptyViewClick(view) }
        refreshLayout?.setOnRefreshListener(this)

        floatingWidget = rootLayout?.findViewById(R.id.floatingWidget)
        floatingWidget?.setOnClickListener { view -> onThousandsPassClick(view) }
        animationLayout?.setOnClickListener { view -> openRedEnvelope(view) }

        thousandsPassWidget = rootLayout?.findViewById(R.id.fw_thousands_yuan_pass)
        thousandsPassWidget?.let {
            // Pass widget clicks go through ClickDebounceUtil before reaching the listener.
            ClickDebounceUtil.click(it) {
                listener.onThousandsPassClick()
            }
        }
    }

    /**
     * Retries loading from the empty view, but only when ClickUtils.isFastClick() returns true.
     */
    private fun onEmptyViewClick(v: View) {
        if (ClickUtils.isFastClick()) {
            reloadPageData()
        }
    }

    /**
     * Tool image clicks ask the listener to refresh rather than reloading here.
     */
    private fun onToolImageClick() {
        notifyListenerRefresh()
    }

    private fun onThousandsPassClick(v: View) {
        listener.onFloatingWidgetClick()
    }

    /**
     * Runs only while presenter.loadFinished() is false and sets it true first, so repeat calls do
     * nothing. When isRta_is_tx is off and isZfb_rta_switch is on, it marks pageIndex 1 and
     * reloads, and showUserInfo then routes that reload to presenter.initNetData. Otherwise it
     * goes straight to updateGuideState.
     */
    private fun handleRtaSwitch() {
        if (!presenter.loadFinished()) {
            presenter.setLoadFinished(true)
            if (!AppConfigHolder.appConfig.isRta_is_tx && AppConfigHolder.appConfig.isZfb_rta_switch) {
                presenter.pageIndex = 1
                presenter.loadPageData()
            } else {
                updateGuideState()
            }
        }
    }

    /**
     * Guards the Glide loads and widget starts in showUserInfo against a finishing or destroyed
     * activity.
     */
    private fun isActivityGone(): Boolean {
        return activity.isFinishing || activity.isDestroyed
    }

    /**
     * Lets GuideHomeHelper show its guide, then sets the header's isShowGuideLmk only when no main
     * guide is showing and no home guide is pending. For example showing=false and needed=false
     * gives true, while either being true gives false. Row 0 is then redrawn; with userInfo or its
     * data null, the header is left as it is.
     */
    private fun updateGuideState() {
        val guide = GuideHomeHelper.getInstance(activity)
        guide.showGuideIfNeeded()
        AdLog.log(logTag, "GuideMainUtils.isGuideShowing()==${GuideMainUtils.isGuideShowing()},GuideHomeHelper.isNeedShowHomeGuide()==${GuideHomeHelper.isNeedShowHomeGuide()}")
        userInfo?.data?.isShowGuideLmk = !GuideMainUtils.isGuideShowing() && !GuideHomeHelper.isNeedShowHomeGuide()
        adapter?.notifyItemChanged(0)
    }

    private fun hideLoading() {
        loadingBar?.visibility = View.GONE
    }

    private fun showEmptyView() {
        emptyView?.visibility = View.VISIBLE
    }

    private fun hideEmptyView() {
        emptyView?.visibility = View.GONE
    }

    /**
     * First load from onCreate: resets the header binder's position to -1 before asking the
     * presenter for data, as reloadPageData also does.
     */
    private fun requestInitialData() {
        MainChargeItemViewBinder.Companion.resetPosition(-1)
        presenter.loadPageData()
    }

    /**
     * Callback errors are only logged here, with no change on screen.
     */
    override fun onError(errMsg: String) {
        AdLog.d(logTag, "errMsg = " + errMsg)
    }

    override fun onLoginRequired() {
        listener.onLoginRequired()
    }

    /**
     * Passes the gold amount on to the listener as a string.
     */
    override fun onGoldReceived(goldBean: GoldBean, msg: String) {
        listener.onGoldAmount("" + goldBean.gold)
    }

    fun onSignRewardReceived(rewardBean: SignRewardBean) {
        listener.onRewardGold(rewardBean.gold, true)
    }

    fun onFlowReward(data: FlowRewardBean) {
        listener.onRewardGold(data.gold, false)
    }

    override fun onTaskClick(bean: MainHeaderTaskBean) {
        listener.onTaskClick(bean)
    }

    fun onWithdrawInfo(withdrawMoneyInfo: HomeWithdrawMoneyInfo) {
        // A withdrawal pays the signed-in user's accounts: signed out, the sign-in page comes first.
        if (LoginManager.getInstance().isLoggedIn()) listener.onWithdrawInfo(withdrawMoneyInfo) else onLoginRequired()
    }

    /**
     * Sign task callbacks have no effect here.
     */
    override fun onSignTask(task: HomeSignTask) {}

    fun onSignDialogDismissed() {
        listener.onDialogDismissed()
    }

    private fun notifyListenerRefresh() {
        listener.onRefreshRequest()
    }

    /**
     * Pairs with onCreate: unregisters from EventBus and stops all three countdown timers.
     */
    fun onDestroy() {
        EventBus.getDefault().unregister(this)
        stopVideoTimer()
        stopHbTimer()
        stopTaskTimer()
    }

    /**
     * Manual reload used by the empty view: hides the loading and empty views and resets the
     * header binder position before loading, unlike onRefresh.
     */
    fun reloadPageData() {
        hideLoading()
        hideEmptyView()
        MainChargeItemViewBinder.Companion.resetPosition(-1)
        AdLog.d(logTag, "loadPageData--onAutoRefresh")
        presenter.loadPageData()
    }

    fun clearLoadingFlag() {
        if (loadFailed) {
            loadFailed = false
        }
    }

    fun stopFloatingWidget() {
        floatingWidget?.stop()
    }

    fun notifyHeaderChanged() {
        adapter?.notifyItemChanged(0)
    }

    fun onPageShown() {}

    fun onPageHidden() {}

    /**
     * Order matters: register with EventBus so later events reach the subscribers, inflate the
     * layout so initViews can find views, then request data. Also stores 1 under
     * KEY_TO_MAIN_ACTIVITY and resets ClickUtils.
     */
    @SuppressLint("InflateParams")
    fun onCreate(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        val from = LayoutInflater.from(activity)
        rootLayout = from.inflate(R.layout.new_home_step_view, null) as RelativeLayout
        initViews()
        SpUtils.put("KEY_TO_MAIN_ACTIVITY", 1)
        ClickUtils.reset()
        AdLog.d("HomeStepView", "loadPageData--onCreate")
        requestInitialData()
    }

    fun onStart() {}

    fun onPause() {}

    fun onStop() {}

    /**
     * Replaces the header's task list and clears its isCache flag, redraws row 0, and starts the
     * header timer as soon as any task has times above 1. With userInfo null, nothing happens.
     */
    fun updateTaskList(mainHeaderTaskBeans: List<MainHeaderTaskBean>?) {
        userInfo?.apply {
            isCache = false
            taskBeanList = mainHeaderTaskBeans
        }

        val list = userInfo?.taskBeanList
        if (list != null) {
            adapter?.notifyItemChanged(0)
            for (taskBean in list) {
                if (taskBean != null && taskBean.times > 1) {
                    startHbTimer()
                    break
                }
            }
        }
    }

    /**
     * Each tick finds NewHomeMainUserInfo rows and lowers every task's times and the
     * yundong_red_time by one while they are above 1. A value of 3 goes to 2 and then stays at 1.
     * The row is redrawn when anything changed.
     */
    private fun startHbTimer() {
        hbTimer.schedule(0L, 1100L) {
            val ad = adapter
            if (ad != null && dataList.isNotEmpty()) {
                // Set once any countdown ticked; not reset between items
                var ok = false
                for (index in dataList.indices) {
                    val item = dataList[index]
                    if (item is NewHomeMainUserInfo) {
                        val list = item.taskBeanList
                        if (list != null) {
                            for (bean in list) {
                                if (bean != null) {
                                    var time = bean.times
                                    if (time > 1) {
                                        --time
                                        bean.times = time
                                        ok = true
                                    }
                                }
                            }
                        }
                        val userInfo = item.data
                        if ((userInfo?.yundong_red_time ?: 0) > 1) {
                            var time = userInfo?.yundong_red_time ?: 0
                            if (time > 1) {
                                --time
                                item.data?.yundong_red_time = time
                                ok = true
                            }
                        }
                        if (ok) {
                            ad.notifyItemChanged(index)
                        }
                    }
                }
            }
        }
    }

    fun stopHbTimer() {
        hbTimer.stop()
    }

    /**
     * Each tick lowers countdown on every task-list row that is above 0 and redraws that row; 2
     * becomes 1, then 0, and after that the row is left alone.
     */
    private fun startTaskTimer() {
        taskTimer.schedule(0L, 1100L) {
            val ad = adapter
            if (ad != null && dataList.isNotEmpty()) {
                for (index in dataList.indices) {
                    val item = dataList[index]
                    if (item is HomeTask.DataBean.ListBean) {
                        var countdown = item.countdown
                        if (countdown > 0) {
                            --countdown
                            item.countdown = countdown
                            ad.notifyItemChanged(index)
                        }
                    }
                }
            }
        }
    }

    private fun stopTaskTimer() {
        taskTimer.stop()
    }

    /**
     * Always clears loading, the failure flag and the refresh spinner first. A null or empty list
     * keeps the current rows and shows the empty view only if there are none. A list whose first
     * element is not NewHomeMainUserInfo, or whose header has null data, shows the empty view.
     * Otherwise it updates the floating widgets, starts the needed timers, posts
     * HomeShowListTitleEvent and swaps the rows in. The guide step at the end runs unless an early
     * return was taken.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun showUserInfo(dataList: List<Any>?) {
        AdLog.d(logTag, "showUserInfo----")
        hideLoading()
        loadFailed = false
        refreshLayout?.setRefreshing(false)

        val ad = adapter
        if (ad != null) {
            if (dataList == null || dataList.isEmpty()) {
                if (ad.items.isEmpty()) {
                    showEmptyView()
                }
                return
            } else {
                if (dataList[0] is NewHomeMainUserInfo) {
                    val userInfo = dataList[0] as NewHomeMainUserInfo
                    this.userInfo = userInfo

                    val data = userInfo.data
                    if (data == null) {
                        showEmptyView()
                        return
                    }

                    // An empty pfhb_icon stops the floating widget; any other value is loaded into
                    // it with a bundled fallback image, and the widget is restarted.
                    val widget = floatingWidget
                    if (widget != null && !isActivityGone()) {
                        val floatUrl = data.pfhb_icon
                        AdLog.d(logTag, "floatUrl = $floatUrl")
                        if (TextUtils.isEmpty(floatUrl)) {
                            widget.stop()
                            AdLog.d(logTag, "floatingWidget stop ")
                        } else {
                            widget.init()
                            Glide.with(AppConstants.app)
                                .load(floatUrl)
                                .error(R.mipmap.home_icon_piao)
                                .into(widget)
                            widget.attachActivity(activity)
                            widget.state = 8
                            widget.start()
                            AdLog.d(logTag, "floatingWidget start ")
                        }
                    }

                    if (!isActivityGone()) {
                        if (thousandsPassWidget != null) {
                            val passUrl: String? = data.cgpfrk_icon
                            if (TextUtils.isEmpty(passUrl)) {
                                thousandsPassWidget?.stop()
                            } else {
                                // The pass icon load is deferred 800 ms on the root view.
                                rootLayout?.postDelayed({ loadThousandsPassIcon(passUrl) }, 800L)
                            }
                        }
                    }

                    // Only the first video task decides whether the countdown starts
                    val restList = dataList.drop(1)
                    for (task: Any in restList) {
                        if (task is VideoTaskInfo) {
                            if (task.data != null && task.data.remain_time > 1) {
                                startVideoCountdown()
                            }
                            break
                        }
                    }

                    // hasTaskCountdown turns true at the first task-list row whatever its
                    // countdown, while the timer starts at the first row with countdown above 1.
                    // For rows with countdowns 0 and 5, the flag is set at the first row and the
                    // timer starts at the second.
                    var hasTaskCountdown = false
                    val restList2 = dataList.drop(1)
                    for (task: Any in restList2) {
                        if (task is HomeTask.DataBean.ListBean) {
                            hasTaskCountdown = true
                            if (task.countdown > 1) {
                                startTaskTimer()
                                break
                            }
                        }
                    }

                    EventBus.getDefault().post(HomeShowListTitleEvent(hasTaskCountdown))

                    animationLayout?.visibility = if (data.isBaiyuan_guide) View.VISIBLE else View.GONE

                    hideEmptyView()
                    // The incoming list is copied into the field list, and the adapter shares that
                    // field list, so timer edits show up in the adapter.
                    this.dataList.clear()
                    this.dataList.addAll(dataList)
                    adapter?.items = this.dataList
                    adapter?.notifyDataSetChanged()

                    // The header timer also starts here when yundong_red_time is above 1, even if
                    // no task times are.
                    val time = userInfo.data?.yundong_red_time ?: 0
                    if (time > 1) {
                        startHbTimer()
                    }
                } else {
                    showEmptyView()
                }
            }
        }

        // When the named package is installed, the home guide is marked as needed before the RTA
        // decision; otherwise only the guide state is refreshed.
        if (AppUtils.isInstalled("com.eg.android.AlipayGphone")) {
            GuideHomeHelper.setNeedShowHomeGuide(true)
            // The reload that handleRtaSwitch asked for is shown: the RTA target check decides on the offer.
            if (presenter.loadFinished() && presenter.pageIndex == 1) presenter.initNetData() else handleRtaSwitch()
        } else {
            updateGuideState()
        }
    }

    /**
     * Ignores the event's content: reloads the header gold from the KEY_USER_GOLD preference,
     * defaulting to "0", then redraws row 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoldUpdateEvent(event: GoldUpdateEvent?) {
        if (event != null && dataList.isNotEmpty()) {
            val item = dataList[0]
            if (item is NewHomeMainUserInfo) {
                item.data?.gold = GoldUtils.parseGold(SpUtils.getString("KEY_USER_GOLD", "0"))
                adapter?.notifyItemChanged(0)
            }
        }
    }

    /**
     * Only events with isTarget true count. The handling is posted 400 ms later on the root view,
     * so nothing happens while rootView is null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowRtaTargetEvent(rtaTargetEvent: RtaTargetEvent?) {
        if (rtaTargetEvent != null && rtaTargetEvent.isTarget == true) {
            rootView?.postDelayed({ onRtaTargetDelayed() }, 400L)
        }
    }

    /**
     * Keeps any rows already shown and shows the empty view only when the adapter has none. Also
     * sets HomeActivity.pendingTab to 0 and stops the refresh spinner.
     */
    fun showError(errMsg: String?) {
        AdLog.log(logTag, errMsg)
        loadFailed = true
        hideLoading()
        HomeActivity.pendingTab = 0
        refreshLayout?.setRefreshing(false)

        val ad = adapter
        if (ad != null) {
            if (ad.items.isEmpty()) {
                showEmptyView()
            } else {
                hideEmptyView()
            }
        }
    }

    /**
     * Any touch on the list clears the header's isShowGuideLmk once and redraws row 0. Returning
     * false leaves the event to the RecyclerView, so scrolling still works.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        val userInfo = userInfo
        if (userInfo != null) {
            val data = userInfo.data
            if (data != null && data.isShowGuideLmk) {
                data.isShowGuideLmk = false
                adapter?.notifyItemChanged(0)
            }
        }
        return false
    }

    /**
     * Only events whose position equals 10000 scroll the nested scroll view back to the top;
     * others are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGuideEvent(guideEvent: HomeGuideEvent?) {
        if (guideEvent == null) return
        if (guideEvent.position != 10000) return
        val scrollView = rootLayout?.findViewById<NestedScrollView>(R.id.nested_view)
        scrollView?.scrollTo(0, 0)
    }

    /**
     * Pull-to-refresh posts a TabConfigEvent before asking the presenter to reload; unlike
     * reloadPageData, it does not reset the header binder position.
     */
    override fun onRefresh() {
        EventBus.getDefault().post(TabConfigEvent())
        AdLog.d(logTag, "loadPageData--onRefresh")
        presenter.loadPageData()
    }
}
