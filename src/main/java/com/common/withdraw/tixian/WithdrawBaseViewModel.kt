/*
 * Runs a withdrawal through payment-account binding, extra verification and submission to the
 * backend, and reports progress to the page through LiveData fields and the callback lambda.
 * verifyAndWithdraw and verifyAndWithdrawBySelectType store the bean in withdrawInfo and record
 * withdrawSource. They then either start a WeChat or Alipay bind or go on to checkVerifications,
 * which raises a captcha or phone prompt or calls withDraw. Each bind, captcha or phone success
 * clears the matching flag on withdrawInfo and re-enters an entry method, so the flow loops until
 * no step is left. init must run first because it registers for EventBus events and builds the
 * bind presenters, and clear undoes the registration.
 */
package com.common.withdraw.tixian

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.util.Log

import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData

import com.common.withdraw.dialog.WithdrawSelectPayTypeDialog
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.qcjb.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean
import com.garrilix.common.bean.tx.UserWithdrawResultBean
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.bean.walk.UserVerityEvent
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.event.BindZfbEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.ApiHelper
import com.garrilix.common.network.mvvm.ApiCallback
import com.garrilix.common.utils.RouteUtils
import com.garrilix.common.utils.ToastUtils
import com.lxj.xpopup.XPopup
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener

import java.lang.ref.WeakReference

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AlipayLoginPresenter
import unnamed.AdLog
import unnamed.AuthManager
import unnamed.JsonUtil
import unnamed.LoginResultListener
import unnamed.LoginView
import unnamed.NetworkUtils
import unnamed.UserManager
import unnamed.WechatBindPresenter

/**
 * Passed as `this` to both bind presenters in init, and the WeChat and Alipay success and failure
 * overrides below receive their outcomes.
 */
open class WithdrawBaseViewModel : BaseViewModel(), LoginView, LoginResultListener {
    private var wechatBindPresenter: WechatBindPresenter? = null //绑定微信
    /**
     * withDraw checks nineLotteryMode before this flag, so when both are true the nine-lottery
     * request is sent.
     */
    var taskMode = false //true-任务提现
    var nineLotteryMode = false //true-九宫格抽奖提现
    var captchaActive = false
    /**
     * Both entry methods read this flag, and when it is set the flow returns after posting the pay
     * type without resuming anything.
     */
    var bindCheckPending = false //为true时支付方式未绑定则通知页面，不直接发起绑定
    /**
     * Only verifyAndWithdrawBySelectType reads this flag. The dialog's choice sets it back to
     * false before re-entering, so the dialog appears only once per pass.
     */
    var showDialogMode = false //true-提现时弹窗选择提现方式
    private var bindZfbHelper: AlipayLoginPresenter? = null//绑定支付宝
    /**
     * Set to true on every entry call. It is cleared on bind and verification failures, on captcha
     * close by the user or by tip, on submit failures and on the task submit's final answer.
     */
    var withdrawingFlag = false //是否正在提现
    private var captchaListener: CaptchaListener? = null
    /**
     * Only the captcha configuration is built from this weak reference, while the strong activity
     * field is used for the dialog and the network check.
     */
    private var activityRef: WeakReference<Activity>? = null
    /**
     * Receives an integer code plus an optional payload. Failure paths pass 0, and submit failures
     * also pass the error. Alipay bind success passes 5, WeChat bind success 6, captcha success 7,
     * phone success 8, and a submit answer without prepay 1 passes 9.
     */
    var callback: (code: Int, msg: Any?) -> Unit = { _, _ -> }

    /**
     * Only the entry methods assign this field. Bind, captcha and phone handlers change its flags
     * in place and hand the same object back to an entry method.
     */
    var withdrawInfo: WithdrawInfoBean? = null
        private set
    /**
     * Both entry methods copy tixianTd into this field, with a default of 0.
     */
    var withdrawFlag: Int = 0 //提现窗口标识
        private set

    /**
     * 获取验证码弹窗
     */
    val captchaLiveData = MutableLiveData<Boolean>()

    /**
     * 获取手机号输入弹窗
     */
    val phoneLiveData = MutableLiveData<Boolean>()

    val verifyLiveData = MutableLiveData<Boolean>()

    /**
     * 需要提现视频
     */
    val videoLiveData = MutableLiveData<Boolean>()

    /**
     * 绑定或验证失败
     */
    val bindFailLiveData = MutableLiveData<Boolean>()

    //所选支付方式未绑定
    val payTypeSelectLiveData = MutableLiveData<Int>()

    //绑定成功后的支付方式
    val payTypeChangedLiveData = MutableLiveData<Int>()
    private val logTag = "zhangsan"
    /**
     * Receives the submitted bean once a submit answer arrives without prepay 1, with tips and
     * answerTips filled from the response or set to empty strings.
     */
    val withdrawInfoLiveData = MutableLiveData<WithdrawInfoBean?>()

    //提现结果数据
    val withdrawResultLiveData = MutableLiveData<WithdrawResult?>()

    //位置，用来针对指定的activity的事件，比如标记使用短信登录的哪个页面
    private var authPosition = ""
    /**
     * clear nulls this field, after which the pay-type dialog and navigateToMessageAuth return
     * early.
     */
    var activity: Activity? = null

    /**
     * Resume handlers use this to pick the entry: 0 calls verifyAndWithdraw and 1 calls
     * verifyAndWithdrawBySelectType.
     */
    var withdrawSource = 0 //提现来源，0-默认提现模式 1-用户选择提现模式
        private set


    /**
     * Returns without showing anything when there is no activity. A choice of 0 changes nothing.
     * Any other choice becomes pay_type and either posts an unbound type or re-enters the
     * select-type entry, which now skips the dialog.
     */
    private fun showPayTypeSelectDialog(money: Double) {
        val act = activity ?: return
        XPopup.Builder(act)
            .asCustom(WithdrawSelectPayTypeDialog(act, money) {
                when (it) {
                    0 -> {
                    }

                    else -> {
                        withdrawInfo?.pay_type = it
                        showDialogMode = false
                        when {
                            // Only an explicit false counts as unbound. With withdrawInfo null,
                            // the comparison is false and the flow re-enters the entry, which then
                            // returns at its null check.
                            it == 2 && withdrawInfo?.bind_zfb == false -> {
                                //支付宝没有被绑定
                                payTypeSelectLiveData.value = it
                            }

                            it == 1 && withdrawInfo?.bind_wx == false -> {
                                //微信没有被绑定
                                payTypeSelectLiveData.value = it
                            }

                            else -> {
                                verifyAndWithdrawBySelectType(withdrawInfo)
                            }
                        }
                    }
                }

            })
            .show()
    }

    /**
     * 校验提现前是否需要额外验证
     */
    private fun checkVerifications(txInfoBean: WithdrawInfoBean) {
        // A prepay of 1 skips both checks and submits at once. The submit's success handler then
        // sets prepay to 2 and re-enters, so the captcha and phone checks run on the second pass.
        if (txInfoBean.prepay == 1) {
            withDraw(txInfoBean)
            return
        }
        //需要获取验证码
        if (txInfoBean.is_verify_captcha) {
            // Captcha is checked before phone, and each check returns, so at most one prompt is
            // raised per pass. yiDunVerify resumes the flow after clearing is_verify_captcha.
            captchaLiveData.value = true
            return
        }
        //需要获取手机号
        if (txInfoBean.is_verify_phone) {
            // onPhoneVerifySuccess resumes the flow after clearing is_verify_phone.
            phoneLiveData.value = true
            return
        }
        withDraw(txInfoBean)
    }

    /**
     * 启动消息验证
     */
    private fun navigateToMessageAuth(msg: String, position: String) {
        Log.e("zhangsan", "onVerifyPhoneFail---")
        // The parameters are not used, and without an activity or a network connection no screen
        // is opened.
        if (activity?.let(NetworkUtils::isNetworkAvailable) != true) {
            return
        }
        // Set to the runtime subclass name so that onUserVerityEvent resumes only the instance
        // that opened the message-auth screen.
        authPosition = javaClass.simpleName
        RouteUtils.navigate("/b_walk_feed/MessageAuthActivity", bundleOf("position" to authPosition))
    }

    private fun startPhoneAuth(phone: String, authId: String) {
        yiDunPhoneAuth(phone, authId)
    }


    /**
     * Open so that subclasses can add teardown. onCleared calls it to unregister from EventBus and
     * drop the strong activity reference.
     */
    open fun clear() {
        Log.e("zhangsan", "eventbus-unregister:" + this.javaClass.simpleName)
        EventBus.getDefault().unregister(this)
        activity = null
    }

    override fun onCleared() {
        clear()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWxEvent(event: BindWXEvent?) {
        Log.e("zhangsan", "绑定微信成功--simpleName:" + this.javaClass.simpleName)
        // Events that are null or carry an empty code are ignored.
        if (null == event || TextUtils.isEmpty(event.code)) {
            return
        }
        // startWxBind hands the same runtime class name to the presenter, so only the instance
        // that started the auth submits the code.
        if (TextUtils.equals(this.javaClass.simpleName, event.position)) {
            val code = event.code.orEmpty()
            submitVerifyCode(code)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserVerityEvent(event: UserVerityEvent?) {
        Log.e(logTag, "认证成功--authPosition:$authPosition")
        // authPosition stays empty until navigateToMessageAuth sets it, so verification events
        // that arrive before that are dropped.
        if (null == event || authPosition != this.javaClass.simpleName) {
            return

        }
        onPhoneVerifySuccess()

    }


    /**
     * The listener is created on the first call and reused after that. The captcha is launched
     * only when withdrawInfo has a non-empty captcha_id.
     */
    fun startCaptchaVerify() {
        AppConstants.setBusy(true)
        //验证码
        if (captchaListener == null) {
            captchaListener = object : CaptchaListener {
                override fun onReady() {
                    AdLog.d(logTag, "YiDunVerify onReady")
                }

                override fun onClose(closeType: Captcha.CloseType) {
                    when (closeType) {
                        // A close by the user ends the attempt: the flag is cleared, failure is
                        // posted and the callback gets 0.
                        Captcha.CloseType.USER_CLOSE -> {
                            AdLog.d(logTag, "YiDunVerify onClose 用户关闭验证码 ")
                            withdrawingFlag = false
                            bindFailLiveData.value = true
                            callback.invoke(0, null)
                        }
                        Captcha.CloseType.VERIFY_SUCCESS_CLOSE -> {
                            AdLog.d(logTag, "YiDunVerify onClose 校验通过，流程自动关闭 ")
                        }
                        // A tip close clears the flag and posts failure but does not invoke the
                        // callback.
                        Captcha.CloseType.TIP_CLOSE -> {
                            withdrawingFlag = false
                            bindFailLiveData.value = true
                            AdLog.d(logTag, "YiDunVerify onClose loading关闭")
                        }
                        else -> {

                        }
                    }
                }

                override fun onError(code: Int, msg: String) {
                    AdLog.d(logTag, "YiDunVerify code = $code msg = $msg")
                }

                override fun onValidate(result: String, validate: String, msg: String) {
                    AdLog.d(logTag, "YiDunVerify result = $result validate = $validate msg = $msg")
                    // A non-empty validate token is sent to the backend together with captcha_id,
                    // and an empty one is reported as a verification error.
                    if (!TextUtils.isEmpty(validate)) {
                        AdLog.d(logTag, "YiDunVerify 验证成功 ")
                        yiDunVerify(validate, withdrawInfo?.captcha_id ?: "")
                    } else {
                        AdLog.d(logTag, "YiDunVerify 验证失败 ")
                        reportYiDunVerifyError()
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(withdrawInfo?.captcha_id)) {
            val captchaId = withdrawInfo?.captcha_id ?: ""
            // verify_mode is compared with the enum's string form. Any other value, null included,
            // selects intelligent no-sense mode.
            val isModeCaptcha = CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString() ==
                    withdrawInfo?.verify_mode
            AdLog.d(logTag, "YiDunVerify captchaId = $captchaId isModeCaptcha = $isModeCaptcha")
            val configuration: CaptchaConfiguration = CaptchaConfiguration.Builder()
                .captchaId(captchaId)
                .mode(if (isModeCaptcha)
                    CaptchaConfiguration.ModeType.MODE_CAPTCHA
                else CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE)
                .listener(captchaListener)
                .timeout(10000)
                .debug(AppConstants.isDebug)
                .build(activityRef?.get())

            Captcha.getInstance()
                .init(configuration)
                .validate()
        }
    }


    /**
     * 校验易盾验证码传给后台
     */
    fun yiDunVerify(validate: String, captchaId: String) {
        // When the result is true and withdrawInfo exists, is_verify_captcha is cleared, the
        // callback gets 7 and verifyAndWithdraw is re-entered whatever withdrawSource holds. A
        // false result or a request error shows a toast and sends 0.
        ApiHelper.getApi(this).verifyCaptcha(
            UserManager.getInstance().token, validate, captchaId,
            ApiCallback<YiDunVerifyBean.Result?>({
                if (it?.result == true) {
                    if (withdrawInfo != null) {
                        withdrawInfo?.is_verify_captcha = false
                        callback.invoke(7, null)
                        verifyAndWithdraw(withdrawInfo)
                    }
                } else {
                    ToastUtils.showToast("验证失败，请重新验证!")
                    callback.invoke(0, null)

                }

            }, {
                ToastUtils.showToast("验证失败，请重新验证!")
                callback.invoke(0, null)

            })
        )
    }


    /**
     * 授权绑定微信
     */
    fun startWxBind() {
        AppConstants.setBusy(true)
        // Does nothing until init has created the WeChat bind presenter.
        wechatBindPresenter?.startAuth(javaClass.simpleName)
    }

    /**
     * 启动授权绑定支付宝
     */
    fun startZfbBind() {
        AppConstants.setBusy(true)
        // Does nothing until init has created the Alipay presenter.
        bindZfbHelper?.bindZfb(BindZfbEvent.BindZfbScene.COMMON_WITHDRAW)
    }


    /**
     * 提交微信授权code
     */
    fun submitVerifyCode(verifyCode: String) {
        // Passes the code from a matching BindWXEvent to the WeChat presenter.
        wechatBindPresenter?.submitCode(verifyCode)
    }

    @SuppressLint("NullSafeMutableLiveData")
    fun withDrawForNineLottery(txInfoBean: WithdrawInfoBean?) {
        // Works like withDraw but calls the nine-lottery endpoint, which takes withdraw_id.
        ApiHelper.getApi(this).submitNineLottery(
            txInfoBean?.withdraw_id,
            txInfoBean?.money.toString(),
            txInfoBean?.prepay.toString(),
            txInfoBean?.type ?: "",
            txInfoBean?.pay_type.toString(),
            ApiCallback<UserWithdrawResultBean?>({ userWithdraw ->

                val needAnswer = txInfoBean != null && txInfoBean.prepay == 1
                // Example of a first pass: prepay 1 succeeds, prepay is set to 2 and the entry is
                // re-entered. The second submit carries prepay 2 and reaches the else branch,
                // which publishes the result.
                if (needAnswer) {
                    withdrawInfo?.prepay = 2

                    // When a video is needed the flow stops at videoLiveData and is not re-entered
                    // here.
                    if (txInfoBean?.isNeedWithdrawVideo() == true) {
                        videoLiveData.value = true
                    } else {
                        if (withdrawSource == 0) {
                            verifyAndWithdraw(withdrawInfo)
                        } else {
                            verifyAndWithdrawBySelectType(withdrawInfo)
                        }
                    }
                } else {
                    callback.invoke(9, null)
                    // txType falls back to 1 when the bean or its pay_type is null.
                    userWithdraw?.txType = txInfoBean?.pay_type ?: 1

                    txInfoBean?.tips = userWithdraw?.withdraw_tips2 ?: ""
                    txInfoBean?.answerTips = userWithdraw?.withdraw_tips ?: ""
                    withdrawInfoLiveData.value = txInfoBean!!
                }
            }, {
                withdrawingFlag = false
                callback.invoke(0, it)
            })
        )
    }

    @SuppressLint("NullSafeMutableLiveData")
    fun withDrawForTask(txInfoBean: WithdrawInfoBean?) {
        // Uses task_id and a WithdrawResult response. The final answer is also published to
        // withdrawResultLiveData and clears withdrawingFlag. A request failure only clears
        // withdrawingFlag.
        ApiHelper.getApi(this).submitTask(
            txInfoBean?.task_id,
            txInfoBean?.money.toString(),
            txInfoBean?.prepay.toString(),
            txInfoBean?.type ?: "",
            txInfoBean?.pay_type.toString(),
            ApiCallback<WithdrawResult?>({
                val needAnswer = txInfoBean != null && txInfoBean.prepay == 1
                if (needAnswer) {
                    withdrawInfo?.prepay = 2

                    if (txInfoBean?.isNeedWithdrawVideo() == true) {
                        videoLiveData.value = true

                    } else {
                        if (withdrawSource == 0) {
                            verifyAndWithdraw(withdrawInfo)
                        } else {
                            verifyAndWithdrawBySelectType(withdrawInfo)
                        }
                    }
                } else {
                    callback.invoke(9, null)
                    txInfoBean?.tips = it?.withdraw_tips2 ?: ""
                    txInfoBean?.answerTips = it?.withdraw_tips ?: ""
                    withdrawInfoLiveData.value = txInfoBean!!
                    withdrawResultLiveData.value = it
                    withdrawingFlag = false
                }
            }, {
                withdrawingFlag = false
            })
        )
    }

    /**
     * When captcha_verify_out is true the callback gets 0 and the captcha instance is destroyed.
     * An exception from destroy is caught, so the text toast that follows still shows.
     */
    fun reportYiDunVerifyError() {
        ApiHelper.getApi(this).reportVerifyError(
            ApiCallback<YiDunVerifyErrorBean.Result?>({
                if (it != null) {
                    if (it.captcha_verify_out == true) {
                        callback.invoke(0, null)
                        try {
                            Captcha.getInstance().destroy()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    if (!it.captcha_verify_out_text.isNullOrEmpty()) ToastUtils.showToast(it.captcha_verify_out_text)
                }

            }, {
                ToastHelper.show(it)

            })
        )
    }

    /**
     * Routes to the nine-lottery or task endpoint first, and only the default mode reaches
     * submitWithdraw.
     */
    @SuppressLint("NullSafeMutableLiveData")
    fun withDraw(txInfoBean: WithdrawInfoBean?) {
        if (nineLotteryMode) {
            withDrawForNineLottery(txInfoBean)
            return
        }
        if (taskMode) {
            withDrawForTask(txInfoBean)
            return
        }
        // Arguments are sent as strings, so a null bean or a null numeric field is sent as the
        // text "null".
        ApiHelper.getApi(this).submitWithdraw(
            txInfoBean?.withdraw_id,
            txInfoBean?.money.toString(),
            txInfoBean?.prepay.toString(),
            txInfoBean?.type ?: "",
            txInfoBean?.pay_type.toString(),
            ApiCallback<UserWithdrawResultBean?>({ userWithdraw ->

                val needAnswer = txInfoBean != null && txInfoBean.prepay == 1
                // A prepay of 1 is tested on the passed bean, but prepay 2 is written to
                // withdrawInfo, which the entry methods have set to that same object.
                if (needAnswer) {
                    withdrawInfo?.prepay = 2

                    if (txInfoBean?.isNeedWithdrawVideo() == true) {
                        videoLiveData.value = true
                    } else {
                        if (withdrawSource == 0) {
                            verifyAndWithdraw(withdrawInfo)
                        } else {
                            verifyAndWithdrawBySelectType(withdrawInfo)
                        }
                    }
                } else {
                    callback.invoke(9, null)
                    userWithdraw?.txType = txInfoBean?.pay_type ?: 1

                    txInfoBean?.tips = userWithdraw?.withdraw_tips2 ?: ""
                    txInfoBean?.answerTips = userWithdraw?.withdraw_tips ?: ""
                    withdrawInfoLiveData.value = txInfoBean!!
                }
            }, {
                withdrawingFlag = false
                callback.invoke(0, it)
            })
        )
    }

    /**
     * 易盾验证手机号
     *
     */
    fun yiDunVerifyPhone() {
        // When both phone and authId are non-empty they go to backend phone auth, and otherwise
        // the message-auth screen is opened.
        AuthManager.get().checkPhoneVerify { phone, authId ->
            if (!phone.isNullOrEmpty() && !authId.isNullOrEmpty()) {
                startPhoneAuth(phone, authId)
            } else {
                navigateToMessageAuth("", "")
            }
        }
    }

    /**
     * Reached from a successful backend phone auth or from a matching UserVerityEvent. It does
     * nothing when withdrawInfo is null.
     */
    fun onPhoneVerifySuccess() {
        val info = withdrawInfo
        if (info != null) {
            info.is_verify_phone = false
            callback.invoke(8, null)
            if (withdrawSource == 0) {
                verifyAndWithdraw(withdrawInfo)
            } else {
                verifyAndWithdrawBySelectType(withdrawInfo)
            }
        }
    }

    /**
     * 公用接口：调用后台接口验证手机号
     *
     */
    fun yiDunPhoneAuth(phone: String, authId: String) {
        // The success payload is ignored. A failure clears the flag, posts bind failure, shows a
        // toast and sends 0.
        ApiHelper.getApi(this).authPhone(
            UserManager.getInstance().token, phone, authId,
            ApiCallback<Any?>({
                Log.e("zhangsan", "验证成功---")
                onPhoneVerifySuccess()

            }, {
                withdrawingFlag = false
                bindFailLiveData.value = true
                ToastUtils.showToast("验证失败，请重新验证!")
                callback.invoke(0, null)

            })
        )
    }


    /**
     * The callback gets 6 even when withdrawInfo is null. payTypeChangedLiveData then carries the
     * pay type that was just bound.
     */
    override fun onWechatBindSuccess(wechatBean: WechatBean?) {
        callback.invoke(6, null)
        if (withdrawInfo != null) {
            withdrawInfo?.bind_wx = true
            payTypeChangedLiveData.value = withdrawInfo?.pay_type
        } else {
            return
        }
        // Resumes only when the bind presenter reports state 0. A null presenter also stops here.
        if (wechatBindPresenter?.state != 0) {
            return
        }
        if (withdrawSource == 0) {
            verifyAndWithdraw(withdrawInfo)
        } else {
            verifyAndWithdrawBySelectType(withdrawInfo)
        }
    }

    /**
     * Ends the attempt just as a WeChat bind failure does: the flag is cleared, failure is posted
     * and the callback gets 0.
     */
    override fun onWechatBindFail(msg: String?) {
        withdrawingFlag = false
        bindFailLiveData.value = true
        ToastHelper.show("绑定失败，请稍后再试！")
        callback.invoke(0, null)
    }

    /**
     * Unlike the WeChat path, the flow resumes without any presenter state check once withdrawInfo
     * exists.
     */
    override fun onAlipayBindSuccess() {
        callback.invoke(5, null)
        if (withdrawInfo != null) {
            withdrawInfo?.bind_zfb = true
            payTypeChangedLiveData.value = withdrawInfo?.pay_type
        } else {
            return
        }
        if (withdrawSource == 0) {
            verifyAndWithdraw(withdrawInfo)
        } else {
            verifyAndWithdrawBySelectType(withdrawInfo)
        }
    }

    override fun onAlipayBindFail(msg: String?) {
        withdrawingFlag = false
        bindFailLiveData.value = true
        ToastHelper.show("绑定失败，请稍后再试！")
        callback.invoke(0, null)
    }


    fun init(act: Activity) {
        activity = act
        activityRef = WeakReference(act)
        // EventBus rejects a second registration of the same subscriber, so this guard lets init
        // be called more than once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The WeChat and Alipay presenters take this object as their callback target. The bind
        // entry points do nothing before init has run.
        wechatBindPresenter = WechatBindPresenter(act, this)
        bindZfbHelper = AlipayLoginPresenter(act, this)
    }


    /**
     * 用户选择提现方式时的提现入口
     * @param tixianTd 提现窗口标识
     */
    fun verifyAndWithdrawBySelectType(txInfoBean: WithdrawInfoBean?, tixianTd: Int = 0) {
        withdrawingFlag = true
        withdrawSource = 1
        withdrawFlag = tixianTd
        Log.e("zhangsan", "txInfoBean:" + JsonUtil.toJson(txInfoBean))
        if (txInfoBean == null) return
        withdrawInfo = txInfoBean
        if (showDialogMode) {
            // The money is converted to Double for the dialog, and the dialog's choice re-enters
            // this method with showDialogMode false.
            showPayTypeSelectDialog(txInfoBean.money.toDouble())
            return
        }
        // Pay type 2 needs bind_zfb and 1 needs bind_wx, while other values go straight to
        // checkVerifications. Example: with pay_type 1, bind_wx false and bindCheckPending false,
        // startWxBind runs. onWechatBindSuccess then sets bind_wx and re-enters, and this time the
        // flow passes on to checkVerifications.
        when (txInfoBean.pay_type) {
            2 -> if (!txInfoBean.bind_zfb) {
                if (bindCheckPending) {
                    payTypeSelectLiveData.value = txInfoBean.pay_type
                } else {
                    startZfbBind()
                }
                return
            }
            1 -> if (!txInfoBean.bind_wx) {
                if (bindCheckPending) {
                    payTypeSelectLiveData.value = txInfoBean.pay_type
                } else {
                    startWxBind()
                }

                return
            }
            else -> {

            }
        }

        checkVerifications(txInfoBean)
    }

    /**
     * 默认提现入口
     * @param txInfoBean
     * @param tixianTd 提现窗口标识
     */
    fun verifyAndWithdraw(txInfoBean: WithdrawInfoBean?, tixianTd: Int = 0) {
        // Same binding logic as verifyAndWithdrawBySelectType but without the pay-type dialog. It
        // records withdrawSource 0 so that resume handlers come back here.
        withdrawingFlag = true
        withdrawSource = 0
        withdrawFlag = tixianTd
        if (txInfoBean == null) return
        withdrawInfo = txInfoBean
        when (txInfoBean.pay_type) {
            2 -> if (!txInfoBean.bind_zfb) {
                if (bindCheckPending) {
                    payTypeSelectLiveData.value = txInfoBean.pay_type
                } else {
                    startZfbBind()
                }
                return
            }
            1 -> if (!txInfoBean.bind_wx) {
                if (bindCheckPending) {
                    payTypeSelectLiveData.value = txInfoBean.pay_type
                } else {
                    startWxBind()
                }

                return
            }
            else -> {}
        }

        checkVerifications(txInfoBean)
    }
}
