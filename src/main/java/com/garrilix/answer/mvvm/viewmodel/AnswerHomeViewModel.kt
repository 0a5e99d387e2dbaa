/*
 * Holds the LiveData for the challenge pages and the answering screen and fills it from ApiHelper
 * calls. Each public request method starts one call whose ApiCallback writes its result into one
 * LiveData that views observe. Failures are handled per method: a toast, a posted null or false,
 * or an error Resource. Several LiveData are private and reached only through accessor functions
 * that return the same mutable instances. takeLottery and getPageInfo both write pageData.
 */
package com.garrilix.answer.mvvm.viewmodel

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.ccy.AnswerLotteryResultBean
import com.garrilix.common.bean.ccy.AnswerPageBean
import com.garrilix.common.bean.ccy.AnswerRedBean
import com.garrilix.common.bean.ccy.AnswerResultBean
import com.garrilix.common.bean.ccy.LiveBean
import com.garrilix.common.bean.ccy.QuestionIdiomBean
import com.garrilix.common.bean.ccy.RedPackageBean
import com.garrilix.common.bean.qcjb.AnswerBackBean
import com.garrilix.common.bean.qcjb.AnswerChallengeBean
import com.garrilix.common.bean.qcjb.AnswerHomeBean
import com.garrilix.common.bean.qcjb.AnswerRollingBean
import com.garrilix.common.bean.qcjb.AnswerSignInBean
import com.garrilix.common.bean.qcjb.GameTaskBean
import com.garrilix.common.bean.qcjb.RankBean
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.event.HomeEvents
import com.garrilix.common.network.ApiHelper
import com.garrilix.common.network.Resource
import com.garrilix.common.network.Status
import com.garrilix.common.network.mvvm.ApiCallback
import com.garrilix.common.utils.ToastUtils
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.LoginView
import unnamed.WechatHelper

/**
 * The challenge page and its dialogs: home data, sign-in, broadcast, tasks, ranking and the withdraw binds; and its
 * answering screen: questions, answers, lives, red packets and the lottery.
 */
class AnswerHomeViewModel : BaseViewModel() {
    val passStatusResult = MutableLiveData<String>()
    val signInDataEvent = MutableLiveData<AnswerSignInBean.Result?>()
    val openSignInSuccess = MutableLiveData<AnswerSignInBean.Result?>()
    val rollingResult = MutableLiveData<AnswerRollingBean.Result?>()
    val challengeResultEvent = MutableLiveData<AnswerChallengeBean.Result?>()
    val alipayAuthResult = MutableLiveData<AnswerChallengeBean.AliAuth?>()
    val takeLivesResult = MutableLiveData<AnswerHomeBean.Result.Live?>()
    val applyWithdrawResult = MutableLiveData<Boolean?>()
    val bindResultEvent = MutableLiveData<Boolean>()
    val rankData = MutableLiveData<Resource<RankBean.Result>>()

    val questionData = MutableLiveData<QuestionIdiomBean?>()
    val answerResult = MutableLiveData<AnswerResultBean?>()
    val pageData = MutableLiveData<AnswerPageBean?>()
    val redList = MutableLiveData<List<AnswerRedBean>?>()
    val redPackage = MutableLiveData<RedPackageBean?>()
    val addedLive = MutableLiveData<LiveBean?>()
    val backInfo = MutableLiveData<AnswerBackBean.Outres?>()
    val lotteryResult = MutableLiveData<AnswerLotteryResultBean?>()

    /**
     * Holds home data wrapped in Resource so a failure can still carry the last good result.
     */
    private val homeResult = MutableLiveData<Resource<AnswerHomeBean.Result>?>()
    private val tasks = MutableLiveData<Resource<GameTaskBean.Result>>()
    /**
     * Nothing in this class fills the map; taskMap hands out this same mutable instance, so all
     * callers share one map.
     */
    private val tasksByType = mutableMapOf<Int?, List<GameTaskBean.Result.TaskItemBean>?>()
    private val takeResult = MutableLiveData<GameTaskBean.TakeResult?>()
    private val phoneNumber = MutableLiveData<String?>()
    private val smsCode = MutableLiveData<String?>()
    private val withdrawAmount = MutableLiveData<String?>()
    private val sendCodeResult = MutableLiveData<Any?>()
    private val bindWxResult = MutableLiveData<Boolean>()
    private val bindAliResult = MutableLiveData<Boolean>()

    fun tasksLiveData() = tasks
    fun taskMap() = tasksByType
    fun takeResultLiveData() = takeResult
    fun phoneNumber() = phoneNumber
    fun smsCode() = smsCode
    fun withdrawAmount() = withdrawAmount
    fun sendCodeResult() = sendCodeResult
    fun answerHomeResult() = homeResult
    fun bindWxResult() = bindWxResult
    fun bindAliResult() = bindAliResult

    /**
     * Calls ApiHelper.getApi(this) anew on every access.
     */
    private val api get() = ApiHelper.getApi(this)

    /**
     * On failure, the error Resource keeps the previous data, so the page can go on showing the
     * last home info.
     */
    fun getHomeInfo() = api.getAnswerHome(ApiCallback({ homeResult.value = Resource.success(it) }) {
        homeResult.value = Resource.error(it, homeResult.value?.data)
    })

    fun getSignInInfo() = api.getAnswerSignInfo(ApiCallback({ signInDataEvent.value = it }))

    /** Signs today in; a failure posts null, which the page reports. */
    fun signIn() = api.answerSignIn(ApiCallback({ openSignInSuccess.value = it }) { openSignInSuccess.value = null })

    fun getRollingInfo() = api.getAnswerRolling(ApiCallback({ rollingResult.value = it }))

    /** The challenge outcome; its money is what a withdrawal asks for. */
    fun getChallengeResult() = api.getAnswerChallengeResult(ApiCallback({
        // withdrawAmount is set before the event fires, so an observer of the event already reads
        // the new amount.
        withdrawAmount.value = it.money
        challengeResultEvent.value = it
    }))

    fun signUpChallenge() = api.answerSignUp(ApiCallback({ passStatusResult.value = it }, ToastUtils::showToast))

    /**
     * A failure posts null, letting the observer tell it apart from a granted life.
     */
    fun takeLives() = api.answerTakeLives(ApiCallback({ takeLivesResult.value = it }) { takeLivesResult.value = null })

    fun fetchTasks(type: String) = api.getAnswerTasks(type, ApiCallback({
        // A null or empty taskList posts EMPTY with the result still attached, rather than
        // success.
        tasks.value = if (it.taskList.isNullOrEmpty()) Resource(Status.EMPTY, it) else Resource.success(it)
    }) { tasks.value = Resource.error(it) })

    fun takeTask(id: String) = api.answerTakeTask(id, ApiCallback({ takeResult.value = it }, ToastUtils::showToast))

    fun loadRank(type: String) = api.getAnswerRank(type, ApiCallback({ rankData.value = Resource.success(it) }) {
        rankData.value = Resource.error(it)
    })

    /**
     * A failure posts null in place of the response.
     */
    fun sendSmsCode(phone: String) = api.answerSendSms(phone, ApiCallback({ sendCodeResult.value = it }) { sendCodeResult.value = null })

    /**
     * Only success posts true; a failure toasts and posts nothing.
     */
    fun submitVerifyCode(phone: String, code: String) =
        api.answerBindPhone(phone, code, ApiCallback({ bindResultEvent.value = true }, ToastUtils::showToast))

    /** Asks WeChat for an auth code; it comes back as a BindWXEvent at the withdrawal's bind position. */
    fun requestWxAuth(context: Context) = WechatHelper(context as Activity, object : LoginView {
        override fun onWechatLoginSuccess(bean: WechatBean?) {}
        override fun onWechatLoginFail(s: String?) {}
    }).start(HomeEvents.WITHDRAW_BIND_WX.toString())

    /**
     * A null code is sent as an empty string.
     */
    fun bindWx(code: String?) = api.answerBindWx(code.orEmpty(), ApiCallback({ bindWxResult.value = true }) { bindWxResult.value = false })

    /** Fetches the string the Alipay auth is started with; the page then binds the code it answers. */
    fun bindAli() = api.getAnswerAliAuth(ApiCallback({ alipayAuthResult.value = it }))

    fun bindAlipay(params: Map<String, String>) =
        api.answerBindAli(params, ApiCallback({ bindAliResult.value = true }) { bindAliResult.value = false })

    /**
     * A failure both toasts and posts false, so the page can reset its withdraw state.
     */
    fun withdraw(amount: String, type: String) =
        api.answerWithdraw(amount, type, ApiCallback({ applyWithdrawResult.value = true }) {
            ToastUtils.showToast(it)
            applyWithdrawResult.value = false
        })

    /** An ad of the challenge was watched: its reward changes the lives and money the page shows. */
    fun onAdResult(adType: Int, adId: Int, extra: String?) = getHomeInfo()

    /**
     * Question, answer, life, red packet, back and lottery requests toast their failures and post
     * nothing, so their observers see only successes.
     */
    fun getQuestion() = api.getAnswerQuestion(ApiCallback({ questionData.value = it }, ToastUtils::showToast))

    fun submitAnswer(id: String, answer: String) =
        api.answerSubmit(id, answer, ApiCallback({ answerResult.value = it }, ToastUtils::showToast))

    /**
     * No failure handler is given here, so a failed refresh posts nothing.
     */
    fun getPageInfo() = api.getAnswerPage(ApiCallback({ pageData.value = it }))

    fun addLives() = api.answerAddLives(ApiCallback({ addedLive.value = it }, ToastUtils::showToast))

    fun getRedList() = api.getAnswerRedList(ApiCallback({ redList.value = it }, ToastUtils::showToast))

    fun openRed(index: String) = api.answerOpenRed(index, ApiCallback({ redPackage.value = it }, ToastUtils::showToast))

    fun getBackInfo() = api.getAnswerBack(ApiCallback({ backInfo.value = it }, ToastUtils::showToast))

    fun drawLottery() = api.answerLottery(ApiCallback({ lotteryResult.value = it }, ToastUtils::showToast))

    /** Takes the prize [id] drawn, doubled after a video when [double]. */
    fun takeLottery(id: String, double: Boolean) =
        api.answerLotteryTake(id, double, ApiCallback({ pageData.value = it }, ToastUtils::showToast))
}
