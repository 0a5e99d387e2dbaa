package unnamed

import com.garrilix.common.bean.tx.WechatBean

/**
 * Hears how a WeChat sign-in or account bind went, and asks its owner for a phone check. A page
 * overrides the answers it waits for.
 */
interface LoginView {
    fun onWechatLoginSuccess(bean: WechatBean?) {}

    fun onWechatLoginFail(s: String?) {}

    fun onWechatBindSuccess(info: WechatBean?) {}

    fun onWechatBindFail(msg: String?) {}

    /** A one-key check gave this phone number and its carrier token. */
    fun bindPhone(phoneNum: String?, authToken: String?) {}

    /** The phone must be checked by SMS instead. */
    fun openMessageAuth(mid: String?, appKey: String?) {}
}
