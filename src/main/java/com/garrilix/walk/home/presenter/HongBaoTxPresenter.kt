/*
 * Drives a withdrawal of the red-packet balance through a chain of prerequisites. It loads
 * withdrawal info, picks WeChat (1) or Alipay (2) as the payout, binds that account if it is
 * missing, runs a captcha check and a phone check when the info asks for them, then submits the
 * withdrawal and shows a success dialog. Each completion callback clears one flag on the shared
 * withdrawInfo and re-enters handleWithdrawInfo, so the flow keeps looping over that one object
 * until no prerequisite remains. Every requester reports back through onDataLoaded or onFailure,
 * and those two methods tell the results apart by requestType.
 */
package com.garrilix.walk.home.presenter

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.YiDunVerifyBean
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.event.GuideEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.ToastUtils
import com.garrilix.walk.auth.activity.MessageAuthActivity
import com.garrilix.walk.dialogk.KNewTxSuccessDialog
import com.garrilix.walk.guide.GuideMainUtils
import com.garrilix.walk.home.model.CaptchaRequester
import com.garrilix.walk.home.model.WithdrawInfoRequester
import com.garrilix.walk.home.model.WithdrawRequester
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.Captcha.CloseType
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaConfiguration.ModeType
import com.netease.nis.captcha.CaptchaListener
import org.greenrobot.eventbus.EventBus
import unnamed.AdLog
import unnamed.AlipayLoginPresenter
import unnamed.AuthManager
import unnamed.DataCallback
import unnamed.DensityUtils
import unnamed.LoginResultListener
import unnamed.LoginView
import unnamed.NetworkUtils
import unnamed.PhoneBindRequester
import unnamed.ScreenUtils
import unnamed.UserManager
import unnamed.WechatBindPresenter

/**
 * Acts as the data callback for all four requesters and as the view and listener for the two bind
 * presenters. The callback receives 1 when a bind or captcha step fails, and 0 when the caller
 * must take over phone verification.
 */
class HongBaoTxPresenter(private val activity: Activity, private val callback: (Int) -> Unit) :
        DataCallback<Any>, LoginView, LoginResultListener {

    private val tag = "HongBaoTxPresenter"
    /**
     * Holds the payout type last chosen in handleWithdrawInfo, because the withdraw result arrives
     * later and is stamped with it.
     */
    private var txType = 1
    private val withdrawInfoRequester: WithdrawInfoRequester = WithdrawInfoRequester(this)
    private var wechatBindPresenter: WechatBindPresenter = WechatBindPresenter(activity,this)
    private var aliBindPresenter: AlipayLoginPresenter = AlipayLoginPresenter(activity, this)
    /**
     * Built on the first captcha attempt and reused by every later one.
     */
    private var captchaListener: CaptchaListener? = null
    private val withdrawRequester: WithdrawRequester = WithdrawRequester(this)
    private val captchaRequester: CaptchaRequester = CaptchaRequester(this)
    private val phoneBindRequester: PhoneBindRequester = PhoneBindRequester(this)
    /**
     * Null until the first load succeeds. The completion callbacks do nothing while it is null.
     */
    private var withdrawInfo: HomeWithdrawMoneyInfo? = null

    /**
     * Whenever AuthManager invokes the lambda, the message auth screen opens. openMessageAuth
     * ignores both of its arguments, so empty strings are passed.
     */
    init {
        AuthManager.get().checkMessageAuth(activity) {
            // show phone number auth
            openMessageAuth("", "")
        }
    }


    /**
     * A null info is ignored, and in that case the busy flag is left unchanged.
     */
    private fun handleWithdrawInfo(info: HomeWithdrawMoneyInfo?) {
        if (info == null) {
            return
        }
        AppConstants.setBusy(false)
        // A few traced cases: money 0.5 with only Alipay bound gives 2; money 0.5 with both bound,
        // or with neither bound, gives 1; money 0.2 gives 2 whatever is bound.
        if (info!!.getMoney() >= 0.3) {
            if (info.isBind_ali && !info.isBind_wx) {
                info.txType = 2
            } else {
                info.txType = 1
            }
        } else {
            info.txType = 2
        }
        // The type chosen here overwrites whatever the server sent in info.txType.
        txType = info.txType
        withdrawInfo = info
        // If the chosen account is unbound, the busy flag is set, the bind starts and the method
        // returns. The bind success callbacks mark the account bound and re-enter, so the binding
        // always happens before the captcha, the phone check and the submit.
        when (info.txType) {
            1 ->
                if (!info.isBind_wx) {
                    AppConstants.setBusy(true)
                    wechatBindPresenter.startAuth("HongBaoTxPresenter")
                    return
                }
            2 ->
                if (!info.isBind_ali) {
                    // 跳转绑定阿里
                    AppConstants.setBusy(true)
                    aliBindPresenter.login()
                    return
                }
        }
        // The captcha is checked before the phone. A captcha pass clears is_verify_captcha and
        // re-enters, which then reaches the phone check.
        if (info.isIs_verify_captcha) {
            // 验证验证码
            startCaptchaVerify(info)
            return
        }
        if (info.isIs_verify_phone) {
            // 绑定手机号
            callback.invoke(0)
            return
        }
        // 提现
        submitWithdraw(info.getMoney().toString(), info.txType.toString())
    }

    private fun postGuideEvent() {
        if (GuideMainUtils.isGuideNeeded()) {
            EventBus.getDefault().post(GuideEvent(true))
        }
    }

    /**
     * The busy flag is set before anything else, so it stays set until onClose clears it.
     */
    private fun startCaptchaVerify(info: HomeWithdrawMoneyInfo) {
        AppConstants.setBusy(true)
        if (captchaListener == null) {
            captchaListener = object : CaptchaListener {
                override fun onReady() {
                    AdLog.d(tag, "YiDunVerify onReady")
                }

                // A non-empty validate token is sent to the server with the stored captcha id, or
                // an empty id when there is no info. An empty token requests a new code instead.
                override fun onValidate(result: String, validate: String, msg: String) {
                    AdLog.d(tag, "YiDunVerify result = $result validate = $validate" + " msg = $msg")
                    if (!TextUtils.isEmpty(validate)) {
                        AdLog.d(tag, "YiDunVerify 验证成功 ")
                        submitCaptchaValidate(validate, withdrawInfo?.captcha_id ?: "")
                    } else {
                        postGuideEvent()
                        AdLog.d(tag, "YiDunVerify 验证失败 ")
                        requestVerifyCode()
                    }
                }

                override fun onError(code: Int, msg: String) {
                    postGuideEvent()
                    AdLog.d(tag, "YiDunVerify code = $code msg = $msg")
                }

                // Closing for any reason clears the busy flag and may post the guide event.
                override fun onClose(closeType: CloseType) {
                    AppConstants.setBusy(false)
                    postGuideEvent()
                    when (closeType) {
                        CloseType.USER_CLOSE -> {
                            AdLog.d(tag, "YiDunVerify onClose 用户关闭验证码 ")
                        }
                        CloseType.VERIFY_SUCCESS_CLOSE -> {
                            AdLog.d(tag, "YiDunVerify onClose 校验通过，流程自动关闭 ")
                        }
                        CloseType.TIP_CLOSE -> {
                            AdLog.d(tag, "YiDunVerify onClose loading关闭")
                        }
                        else -> {
                        }
                    }
                }
            }
        }
        // With an empty captcha_id no captcha is shown and the busy flag set above stays set.
        if (!TextUtils.isEmpty(info.captcha_id)) {
            val captchaId: String = info.captcha_id ?: ""
            // verify_mode is compared with the enum's name. Any other value, including null,
            // selects the intelligent no-sense mode.
            val isModeCaptcha: Boolean = ModeType.MODE_CAPTCHA.toString() == info.verify_mode
            AdLog.d(tag, "YiDunVerify captchaId = $captchaId isModeCaptcha = $isModeCaptcha")
            // 创建SDK配置的实例对象
            val captchaConfiguration: CaptchaConfiguration = CaptchaConfiguration.Builder()
                    .captchaId(captchaId)
                    .mode(if (isModeCaptcha) ModeType.MODE_CAPTCHA else ModeType.MODE_INTELLIGENT_NO_SENSE)
                    .listener(captchaListener)
                    .timeout(10000)
                    .debug(AppConstants.isDebug)
                    .build(activity)
            Captcha.getInstance().init(captchaConfiguration).validate()
        }
    }

    /**
     * When the device is offline or the result is null, no dialog is shown.
     */
    private fun showTxSuccDialog(info: WithdrawResult?) {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            return
        }
        if (info == null) {
            return
        }
        AppConstants.setBusy(false)
        val builder = XPopup.Builder(activity)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnTouchOutside(false)
                .hasShadowBg(false)
                .isDestroyOnDismiss(true)
                .isRequestFocus(false)
                .isDarkTheme(false)
                .hasStatusBarShadow(false)
                .maxWidth(ScreenUtils.getScreenWidth(activity) - DensityUtils.dpToPxInt(40))
        // The lambda posts a refresh event for the home main position.
        val view = KNewTxSuccessDialog(activity, info) {
            EventBus.getDefault().post(RefreshHomeEvent(true, RefreshHomeEvent.POSITION_HOME_MAIN))
        }
        builder.asCustom(view)
        view.show()
    }

    fun getActivity(): Activity {
        return activity
    }

    /**
     * Forwards the code from the WeChat authorisation so the WeChat bind can finish. A success
     * ends in onWechatBindSuccess.
     */
    fun onWechatCodeCallBack(code: String) {
        wechatBindPresenter.submitCode(code)
    }

    /**
     * Marks WeChat as bound only on the local copy, then resumes the flow. Nothing happens if no
     * info has been loaded.
     */
    override fun onWechatBindSuccess(info: WechatBean?) {
        withdrawInfo?.let {
            it.setBind_wx(true)
            handleWithdrawInfo(withdrawInfo)
        }
    }

    override fun onWechatBindFail(msg: String?) {
        AppConstants.setBusy(false)
        ToastHelper.show("绑定失败，请稍后再试！")
        callback.invoke(1)
    }

    fun startPhoneVerify() {
        // When both values are non-empty the phone is bound directly. Otherwise the message auth
        // screen opens as a fallback.
        AuthManager.get().checkPhoneVerify { phoneNum, authToken ->
            if (!phoneNum.isNullOrEmpty() && !authToken.isNullOrEmpty()) {
                bindPhone(phoneNum, authToken)
            } else {
                // fallback start authorize
                openMessageAuth("", "")
            }
        }
    }

    fun loadWithdrawInfo() {
        withdrawInfoRequester.load()
    }

    /**
     * Results that arrive while the device is offline are dropped entirely, so the flow stops
     * there without a callback.
     */
    override fun onDataLoaded(o: Any?, type: Int) {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            return
        }
        if (type == withdrawInfoRequester.requestType) {
            if (o is HomeWithdrawMoneyInfo) {
                handleWithdrawInfo(o)
            }
        } else if (type == withdrawRequester.requestType) {
            if (o is WithdrawResult) {
                // The result is stamped with the payout type chosen earlier, and the calendar
                // reminder is turned off before the dialog is shown.
                o.payType = txType
                o.isShowCalendarRemind = false
                showTxSuccDialog(o)
            }
        } else if (type == captchaRequester.requestType) {
            if (o is YiDunVerifyBean) {
                // When the server accepts the captcha, the flag is cleared and the flow continues.
                // A rejection reports 1 to the caller.
                if (o.isResult) {
                    if (withdrawInfo != null) {
                        withdrawInfo!!.setIs_verify_captcha(false)
                        handleWithdrawInfo(withdrawInfo)
                    }
                } else {
                    ToastUtils.showToast("验证失败，请重新验证!")
                    callback.invoke(1)
                }
            }
        } else if (type == phoneBindRequester.requestType) {
            // Any non-null phone bind result counts as a passed verification.
            if (o != null) {
                onPhoneVerifyPassed()
            }
        }
    }

    fun requestVerifyCode() {
        captchaRequester.request()
    }

    override fun bindPhone(phoneNum: String?, authToken: String?) {
        requestPhoneBind(phoneNum, authToken)
    }


    fun onPhoneVerifyPassed() {
        if (withdrawInfo != null) {
            withdrawInfo!!.setIs_verify_phone(false)
            handleWithdrawInfo(withdrawInfo)
        }
    }

    override fun onAlipayLoginSuccess() {
        if (withdrawInfo != null) {
            withdrawInfo!!.setBind_ali(true)
            handleWithdrawInfo(withdrawInfo)
        }
    }

    fun requestPhoneBind(phoneNum: String?, authToken: String?) {
        // The phone is bound to the account of the currently logged-in user's token.
        phoneBindRequester.request(UserManager.getInstance().token, phoneNum, authToken)
    }

    override fun openMessageAuth(mid: String?, appKey: String?) {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            return
        }
        val intent = Intent(activity, MessageAuthActivity::class.java)
        // The position extra tells MessageAuthActivity that this presenter opened it.
        intent.putExtra("position", "HongBaoTxPresenter")
        activity.startActivity(intent)
    }

    fun submitCaptchaValidate(validate: String, captchaId: String) {
        captchaRequester.submit(validate, captchaId)
    }

    /**
     * Captcha failures show a retry toast and report 1. Any other failure only shows its message,
     * if there is one, and the caller is not notified.
     */
    override fun onFailure(message: String?, type: Int) {
        if (type == captchaRequester.requestType) {
            ToastUtils.showToast("验证失败，请重新验证!")
            callback.invoke(1)

        } else {
            if (message != null) {
                ToastHelper.show(message)
            }
        }
    }

    /**
     * Clears the busy flag set before aliBindPresenter.login, mirroring the WeChat failure path.
     */
    override fun onAlipayLoginFail(msg: String?) {
        AppConstants.setBusy(false)
        ToastHelper.show("绑定失败，请稍后再试！")
        callback.invoke(1)
    }


    fun submitWithdraw(money: String?, payType: String?) {
        // Nothing is sent if either value is null or empty.
        if (!TextUtils.isEmpty(money) && !TextUtils.isEmpty(payType)) {
            withdrawRequester.request(UserManager.getInstance().token, money, payType)
        }
    }
}
