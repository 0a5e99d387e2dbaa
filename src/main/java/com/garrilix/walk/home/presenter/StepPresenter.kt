/*
 * Connects the home step page view to a set of request models and sends their results back to the
 * view, event listeners or stored preferences. The public methods forward each request to one
 * model, usually along with the cached uid. Most models report back through onDataLoaded or
 * onFailure with a tag, and a when on that tag picks the reaction. Gold-reward models are wrapped
 * so that most of them stamp a type on the GoldBean before handing it to goldListener. A shared
 * companion LiveData carries charge rewards across instances, and initNetData is gated by
 * isRequesting until onRtaIsTarget arrives.
 */
package com.garrilix.walk.home.presenter

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.lifecycle.MutableLiveData

import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.RtaIsTargetBean
import com.garrilix.common.bean.YiDunVerifyBean
import com.garrilix.common.bean.walk.BaiYuanListBean
import com.garrilix.common.bean.walk.BaiYuanTKEvent
import com.garrilix.common.bean.walk.FlowRewardBean
import com.garrilix.common.bean.walk.GoldUpdateEvent
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.common.bean.walk.MainHeaderTaskBeanList
import com.garrilix.common.bean.walk.SignRewardBean
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.event.OneKeyLoginEvent
import com.garrilix.common.event.WithdrawEvent
import com.garrilix.common.event.YiDunVerifyEvent
import com.garrilix.common.utils.ToastUtils
import com.garrilix.walk.R
import com.garrilix.walk.gold.model.ChargeRewardBean
import com.garrilix.walk.gold.model.NewHomeBatteryModel
import com.garrilix.walk.home.fragment.NewHomeStepFragment
import com.garrilix.walk.home.model.BaiYuanModel
import com.garrilix.walk.home.model.BoxGoldModel
import com.garrilix.walk.home.model.CaptchaModel
import com.garrilix.walk.home.model.DoubleGoldModel
import com.garrilix.walk.home.model.EcpmGoldModel
import com.garrilix.walk.home.model.HomeGoldModel
import com.garrilix.walk.home.model.HomeTaskModel
import com.garrilix.walk.home.model.NewHomeStepModel
import com.garrilix.walk.home.model.PayModel
import com.garrilix.walk.home.model.PendingGoldModel
import com.garrilix.walk.home.model.ReportModel
import com.garrilix.walk.home.model.ShouQiViewModel
import com.garrilix.walk.home.model.SignModel
import com.garrilix.walk.home.model.SignRewardModel
import com.garrilix.walk.home.model.TaskGoldModel
import com.garrilix.walk.home.model.TaskItemModel
import com.garrilix.walk.home.model.WithdrawInfoModel
import com.garrilix.walk.home.model.WithdrawModel
import com.garrilix.walk.home.view.NewHomeStepView
import com.garrilix.common.utils.BatteryUtils as ChargeUtils
import com.garrilix.walk.utils.GoldToastUtils

import org.greenrobot.eventbus.EventBus

import unnamed.AdLog
import unnamed.CountdownCallback
import unnamed.DataCallback
import unnamed.DelayTask
import unnamed.ErrorCallback
import unnamed.GoldCallback
import unnamed.HandlerUtils
import unnamed.OneKeyLoginModel
import unnamed.RequestCallback
import unnamed.ResourceUtils
import unnamed.RtaTargetModel
import unnamed.SpUtils
import unnamed.StepView
import unnamed.StepViewListener
import unnamed.ToastCallback
import unnamed.UserManager

/**
 * The presenter passes itself as the callback to most models, so their responses come back through
 * the DataCallback, StepView, ToastCallback and ErrorCallback overrides below.
 */
class StepPresenter(
    private val context: Activity,
    private val stepFragment: NewHomeStepFragment,
    listener: StepViewListener,
    private val goldListener: GoldCallback,
) : DataCallback<Any>, StepView,
    ToastCallback, ErrorCallback {
    /**
     * The uid is read once at construction, so every later request sends this value.
     */
    private val uid = UserManager.getInstance().getUid()
    /**
     * The page view gets both this presenter and the outer listener, so view events can call back
     * into the request methods here.
     */
    private val pageView = NewHomeStepView(context, this, listener)
    private val rewardModel = SignRewardModel(this)
    private val taskModel = HomeTaskModel(this)
    private val model = NewHomeStepModel(this)
    private val signModel = SignModel(this)
    private val withdrawInfoModel = WithdrawInfoModel(this)
    private val captchaModel = CaptchaModel(this)
    private val loginModel = OneKeyLoginModel(this)
    private val withdrawModel = WithdrawModel(this)
    private val pendingGoldModel = PendingGoldModel(this)
    private val customModel = BaiYuanModel(this)
    /**
     * This model receives goldListener directly, so its GoldBean reaches the listener without a
     * type being stamped.
     */
    private val goldRewardModel = TaskGoldModel(goldListener)
    private val taskItemModel = TaskItemModel(this)
    private val payModel = PayModel(this)
    private var pageType: String = ""
    /**
     * Stays -1 until setPageIndex is called.
     */
    internal var pageIndex = -1
    private val viewModel = ShouQiViewModel()
    /**
     * Stays null until setCountdown is called, and countdown results arriving before then are
     * dropped.
     */
    private var countdown: CountdownCallback<Long>? = null
    private var timerModel: RtaTargetModel? = RtaTargetModel(this)
    /**
     * Each gold wrapper stamps a source type before forwarding: home gold is 0, box is 1, ecpm and
     * double are both 2, and the view-model gold in init is 3.
     */
    private val goldModel = HomeGoldModel(object : GoldCallback {
        override fun onGoldReceived(bean: GoldBean?, tips: String) {
            bean?.let { it.type = 0 }
            goldListener.onGoldReceived(bean, tips)
        }

        override fun onGoldFailed(msg: String) {
            goldListener.onGoldFailed(msg)
        }
    })

    private val boxGoldModel = BoxGoldModel(object : GoldCallback {
        override fun onGoldReceived(bean: GoldBean?, tips: String) {
            bean?.let { it.type = 1 }
            goldListener.onGoldReceived(bean, tips)
        }

        override fun onGoldFailed(msg: String) {
            goldListener.onGoldFailed(msg)
        }
    })
    private val ecpmGoldModel = EcpmGoldModel(object : GoldCallback {
        override fun onGoldReceived(bean: GoldBean?, tips: String) {
            bean?.let { it.type = 2 }
            goldListener.onGoldReceived(bean, tips)
        }

        override fun onGoldFailed(msg: String) {
            goldListener.onGoldFailed(msg)
        }
    })
    /**
     * Uses the same type 2 as the ecpm wrapper, so goldListener cannot tell these two sources
     * apart by type.
     */
    private val doubleGoldModel = DoubleGoldModel(object : GoldCallback {
        override fun onGoldReceived(bean: GoldBean?, tips: String) {
            bean?.let { it.type = 2 }
            goldListener.onGoldReceived(bean, tips)
        }

        override fun onGoldFailed(msg: String) {
            goldListener.onGoldFailed(msg)
        }
    })
    /**
     * Set by initNetData and cleared only in onRtaIsTarget, so any initNetData call before that
     * callback returns immediately.
     */
    private var isRequesting = false
    /**
     * Only stored and returned here; it is written through setLoadFinished and read through
     * loadFinished.
     */
    private var mListenLoadFinish = false

    /**
     * This wrapper stamps no type, so battery rewards keep whatever type the model set.
     */
    private val batteryModel = NewHomeBatteryModel(object : GoldCallback {
        override fun onGoldReceived(bean: GoldBean?, tips: String) {
            goldListener.onGoldReceived(bean, tips)
        }

        override fun onGoldFailed(msg: String) {
            goldListener.onGoldFailed(msg)
        }

    })

    /**
     * Both observers use stepFragment as the lifecycle owner, so LiveData delivers to them only
     * while the fragment is active and removes them when it is destroyed.
     */
    init {
        viewModel.getGoldLiveData().observe(stepFragment) {
            if (it != null) {
                it.type = 3
            }
            if (it != null) {
                goldListener.onGoldReceived(it, "")
            } else {
                // A null gold result is reported as a failure with an empty message.
                goldListener.onGoldFailed("")
            }
        }
        // The LiveData lives in the companion, so every presenter instance adds its own observer.
        // Null values are skipped, and any non-null value redraws the header.
        chargeRewardLiveData.observe(stepFragment) {
            it ?: return@observe
            pageView.notifyHeaderChanged()
        }
    }

    internal fun requestWithdrawInfo() {
        withdrawInfoModel.requestWithdrawInfo()
    }

    fun showLoading() {
        pageView.onPageHidden()
    }

    internal fun cancelJob() {
        pageView.onDestroy()
    }

    fun getPageIndex(): Int {
        return pageIndex
    }

    fun setPageIndex(pageIndex: Int) {
        this.pageIndex = pageIndex
    }

    fun getPageType(): String {
        return pageType
    }

    fun setPageType(pageType: String) {
        this.pageType = pageType
    }

    /**
     * Builds a new ReportModel for each call, and the caller's callback receives the result.
     */
    fun requestByType(type: String, callBack: RequestCallback<BaseRequestModel>) {
        ReportModel(callBack).report(type)
    }

    internal fun loadPageData() {
        AdLog.d("HomeStepView","loadPageData--presenter")
        model.requestPageData(uid)
    }

    internal fun requestSignReward(gold: Int) {
        rewardModel.requestSignReward(uid, "$gold")
    }

    /**
     * The RTA target check runs once per round trip, and the flag is released in onRtaIsTarget.
     */
    internal fun initNetData() {
        if (isRequesting) {
            return
        }
        isRequesting = true
        timerModel?.checkTarget()
    }

    internal fun loadFinished(): Boolean {
        return mListenLoadFinish
    }

    internal fun updateQpgg(qpgg: String) {
        viewModel.requestGold(qpgg)
    }

    override fun refreshAll() {
        pageView.onStart()
    }

    override fun onDataLoaded(data: Any?, tag: Int) {
        // Responses that arrive after the activity is finishing or destroyed are dropped before
        // any view is touched.
        if (isActivityDestroyed()) return
        // Kotlin's when takes the first branch whose tag matches, so if two models share a tag
        // value, only the earlier branch runs.
        when (tag) {
            model.getUserInfoTag()
            -> {
                // Page data is a mixed list. For [A, headerTasks, B], the first
                // MainHeaderTaskBeanList is removed, showUserInfo gets [A, B], and updateTaskList
                // gets headerTasks.data.
                if (data is List<*>) {
                    val userInfoList = data as List<Any?>
                    val taskList =
                        data.filterIsInstance<MainHeaderTaskBeanList>().firstOrNull()
                    if (taskList != null) {
                        val mutableList = data.toMutableList()
                        mutableList.remove(taskList)
                        pageView.showUserInfo(mutableList.filterNotNull())
                        pageView.updateTaskList(taskList.data)
                    } else {
                        // Header tasks missing from the page data: load them separately
                        HandlerUtils.postDelayed(object : DelayTask {
                            override fun run() {
                                requestHomeTasks()
                            }
                        }, 300)
                        pageView.showUserInfo(userInfoList.filterNotNull())
                    }
                }
            }

            model.getCountdownTag()
            -> data?.let { countdown?.onCountdown((it as Int).times(1000L), tag) }

            taskModel.getTag()
            -> if (data is List<*>) pageView.updateTaskList(data.filterIsInstance<MainHeaderTaskBean>())

            rewardModel.getSignTag()
            -> if (data is SignRewardBean) pageView.onSignRewardReceived(data)

            rewardModel.getFlowTag()
            -> if (data is FlowRewardBean) {
                pageView.onFlowReward(data)
                // After the reward is shown, the stored flow gold and flow count are reset to
                // zero, so accumulation starts again.
                SpUtils.putDouble("KEY_FLOW_REWARD_GOLD", 0.0)
                SpUtils.putLong("KEY_FLOW_COUNT", 0)
            }

            signModel.getTag()
            -> pageView.onSignDialogDismissed()

            withdrawInfoModel.getTag()
            -> if (data is HomeWithdrawMoneyInfo) pageView.onWithdrawInfo(data)

            captchaModel.verifyTag
            -> if (data is YiDunVerifyBean) {
                EventBus.getDefault().post(YiDunVerifyEvent(data.isResult))
            }

            loginModel.loginTag
            -> {
                Log.d("一键登录请求", (data == null).toString())
                // Any non-null response counts as a successful login. A null response is logged
                // but posts no event.
                if (data != null) {
                    EventBus.getDefault().post(OneKeyLoginEvent(true))
                }
            }

            withdrawModel.withdrawTag
            -> if (data is WithdrawResult) {
                EventBus.getDefault().post(WithdrawEvent().apply {
                    result = true
                    setWithdrawResult(data)
                })
            }

            pendingGoldModel.getTag()
            -> {
                // For a GoldBean, the sign tips flag is set, a toast shows the amount won, and the
                // user's new total is stored as a string.
                if (data is GoldBean) {
                    with(data) {
                        pageView.userInfo?.data?.sign_tips = true
                        GoldToastUtils.show(
                            context, "恭喜获得${gold}${ResourceUtils.getString(R.string.jinbi)}补贴！"
                        )
                        SpUtils.putString("KEY_USER_GOLD", "$user_gold")
                    }
                }
                // Posted whether or not the data was a GoldBean, so gold listeners refresh even on
                // an unexpected payload.
                EventBus.getDefault().post(GoldUpdateEvent())
            }

            customModel.getTag() -> {
                if (data is BaiYuanListBean) {
                    // The list reaches its consumer only through EventBus, and this presenter
                    // keeps no copy.
                    EventBus.getDefault().post(BaiYuanTKEvent(data))
                }
            }
        }
    }


    /**
     * Failures on tags not listed here are ignored, and this path does not check whether the
     * activity is destroyed.
     */
    override fun onFailure(msg: String?, tag: Int) {
        when (tag) {
            model.getUserInfoTag()
            -> {
                pageView.showError(msg)
            }

            signModel.getTag()
            -> {
                ToastUtils.showToast(msg)
            }

            captchaModel.verifyTag
            -> {
                EventBus.getDefault().post(YiDunVerifyEvent(false))
            }

            loginModel.loginTag
            -> {
                EventBus.getDefault().post(OneKeyLoginEvent(false).apply {
                    // A null message becomes an empty string so the event always carries one.
                    setErrorMsg(msg ?: "")
                })
            }

            withdrawModel.withdrawTag
            -> {
                EventBus.getDefault().post(WithdrawEvent().apply {
                    result = false
                    setErrorMsg(msg ?: "")
                })
            }
        }
    }


    fun setCountdown(countdownCallback: CountdownCallback<Long>?) {
        countdown = countdownCallback
    }

    /**
     * Shows the message, then tells the fragment the withdrawal failed and passes no result.
     */
    override fun onRequestFailed(msg: String) {
        ToastUtils.showToast(msg)
        stepFragment.handleWithdrawResult(false, null)
    }

    override fun onErrorToast(msg: String) {
        // Empty messages produce no toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showToast(msg)
        }
    }

    override fun onRequestError(msg: String) {
        // The message is ignored, and the error only makes the view check its pending guide.
        pageView.checkPendingGuide()
    }

    internal fun loginRequest(from: String, mobile: String) {
        loginModel.login(uid, from, mobile)
    }

    override fun onWithdrawResult(res: WithdrawResult?) {
        // Success goes to the fragment with the result, and the matching failure is handled in
        // onRequestFailed.
        stepFragment.handleWithdrawResult(true, res)
    }

    override fun onRtaIsTarget(res: RtaIsTargetBean?) {
        // The flag is cleared whatever res holds, so the next initNetData can run the check again.
        isRequesting = false
        pageView.onRtaTargetCheck()
    }

    override fun onTaskItemUpdate(task: HomeTask.DataBean.ListBean?) {
        stepFragment.recordTaskClick(task)
    }

    internal fun requestPendingGold() {
        pendingGoldModel.requestGold(uid)
    }

    override fun getContentView(): View {
        // The non-null assertion throws if the view has no root view yet.
        return pageView.rootView!!
    }

    fun hideProgress() {
        pageView.stopFloatingWidget()
    }

    fun reportTaskItem(bean: HomeTask.DataBean.ListBean) {
        taskItemModel.reportTask(bean)
    }

    internal fun withdraw(mobile: String?, password: String?) {
        // Returns without a request when either credential is null or empty.
        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(password)) return
        withdrawModel.withdraw(uid, mobile, password)
    }

    internal fun verifyCaptcha(validate: String, captchaId: String) {
        captchaModel.verify(validate, captchaId)
    }

    internal fun requestCaptcha() {
        captchaModel.requestCaptcha()
    }

    fun refreshView() {
        pageView.reloadPageData()
    }

    internal fun rewadVideo(id: String) {
        // The result passes through doubleGoldModel's wrapper, so it reaches goldListener stamped
        // as type 2.
        doubleGoldModel.requestGold(uid, id)
    }

    fun setLoadFinished(loadFinished: Boolean) {
        mListenLoadFinish = loadFinished
    }

    fun requestBatteryReward(event_type: String) {
        // The charging state is sent as "1" when charging and "2" otherwise, alongside the event
        // type.
        batteryModel.requestReward(if (ChargeUtils.isCharging(context)) "1" else "2", event_type)
    }

    fun toggleStatus() {
        // Uses the same charging mapping as requestBatteryReward: "1" while charging, "2" when
        // not.
        if (ChargeUtils.isCharging(context)) {
            batteryModel.requestChangeStatus("1")
        } else {
            batteryModel.requestChangeStatus("2")
        }
    }

    internal fun requestBoxGold(taskId: String) {
        boxGoldModel.requestGold(taskId)
    }

    fun requestTaskGold(taskId: String) {
        goldRewardModel.requestGold(uid, taskId)
    }

    fun requestSign() {
        signModel.requestSign()
    }

    fun requestEcpmGold(ecpm: String) {
        ecpmGoldModel.requestGold(ecpm)
    }

    fun requestHomeGold() {
        goldModel.requestGold()
    }

    fun requestBaiYuanList() {
        // The result comes back on customModel's tag and is forwarded as a BaiYuanTKEvent.
        customModel.requestList(uid)
    }

    fun requestHomeTasks() {
        // Also called from onDataLoaded, 300 ms after page data arrives without header tasks.
        taskModel.requestTasks(uid)
    }

    fun requestPay(pay_type: String, prepay: String, rule_id: String, money: String) {
        payModel.requestPay(pay_type, prepay, rule_id, money)
    }

    fun getStepView(): NewHomeStepView {
        return pageView
    }

    override fun restoreState(savedInstanceState: Bundle?) {
        pageView.onCreate(savedInstanceState)
    }

    override fun onStop() {
        pageView.onStop()
    }

    override fun onPause() {
        pageView.onPause()
    }

    fun stopHeaderLooper() {
        pageView.stopHbTimer()
    }

    fun refreshStepView() {
        pageView.notifyHeaderChanged()
    }

    companion object {
        /**
         * Shared by all presenter instances, and every instance's init observes it to redraw its
         * header.
         */
        @JvmField
        val chargeRewardLiveData: MutableLiveData<ChargeRewardBean?> = MutableLiveData()

        fun getRemainRewardGold(): Int {
            // Returns -1 when no charge reward has been posted yet.
            return chargeRewardLiveData.value?.remain_reward_gold ?: -1
        }

        @JvmStatic
        fun hasReward(): Boolean {
            // A missing bean counts as zero, so this is true only when reward_gold is positive.
            return (chargeRewardLiveData.value?.reward_gold ?: 0) > 0
        }
    }

    private fun isActivityDestroyed()
            : Boolean {
        // True once the activity is finishing or destroyed, and onDataLoaded uses this to drop
        // late responses.
        return context.let { it is Activity && (it.isFinishing || it.isDestroyed) }
    }
}
