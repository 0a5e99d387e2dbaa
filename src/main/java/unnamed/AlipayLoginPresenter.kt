package unnamed

import android.app.Activity
import com.garrilix.common.app.LoginManager
import com.garrilix.common.network.ApiHelper
import com.garrilix.common.network.mvvm.ApiCallback
import com.garrilix.common.utils.ali.AliAuthHelper

/**
 * Alipay sign-in and account bind: the backend's auth string goes to Alipay, whose auth code goes
 * back to the backend; the outcome reaches [listener].
 */
class AlipayLoginPresenter(private val activity: Activity, private val listener: LoginResultListener) {

    /** Signs in with Alipay, which also binds the Alipay account for withdrawals; a signed-in user keeps the sign-in. */
    fun login() = auth({ code ->
        ApiHelper.getApi(this).aliLogin(code, UserManager.getInstance().token, ApiCallback({
            LoginManager.getInstance().onSignedIn(it)
            listener.onAlipayLoginSuccess()
        }, listener::onAlipayLoginFail))
    }, listener::onAlipayLoginFail)

    /** Binds the Alipay account for a withdrawal made from [scene]. */
    fun bindZfb(scene: Any?) = auth({ code ->
        ApiHelper.getApi(this).answerBindAli(mapOf("ali_alt" to code), ApiCallback({ listener.onAlipayBindSuccess() }, listener::onAlipayBindFail))
    }, listener::onAlipayBindFail)

    private fun auth(onCode: (String) -> Unit, onFail: (String?) -> Unit) {
        ApiHelper.getApi(this).getAnswerAliAuth(ApiCallback({ bean ->
            AliAuthHelper.auth(activity, bean.auth_str.orEmpty(), onCode) { onFail("支付宝授权失败") }
        }, onFail))
    }
}
