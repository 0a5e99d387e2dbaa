package unnamed

import com.garrilix.common.bean.tx.WechatBean

/** Hears how a WeChat sign-in went. */
interface LoginView {
    fun onWechatLoginSuccess(bean: WechatBean?)

    fun onWechatLoginFail(s: String?)
}
