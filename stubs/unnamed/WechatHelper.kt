// Stand-in for the WeChat sign-in (the WeChat SDK and its app can't be had here): start() answers as
// WeChat would through the app's WXEntryActivity, posting a BindWXEvent with an auth code made from the
// position; handleCode() signs in with the code at the app's backend, which names the WeChat user, and
// tells the LoginView.
package unnamed

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.garrilix.common.app.LoginManager
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.network.ApiHelper
import com.garrilix.common.network.mvvm.ApiCallback
import org.greenrobot.eventbus.EventBus

@Suppress("UNUSED_PARAMETER")
class WechatHelper(activity: Activity, private val loginView: LoginView) {
    private val main = Handler(Looper.getMainLooper())

    /** The position a sign-in is made for when none is given. */
    fun defaultPosition() = DEFAULT_POSITION

    fun start(position: String) {
        main.post { EventBus.getDefault().post(BindWXEvent(position, "wx_code_$position", 1)) }
    }

    fun handleCode(code: String?) {
        ApiHelper.getApi(this).wxLogin(code.orEmpty(), ApiCallback({
            LoginManager.getInstance().onSignedIn(it)
            loginView.onWechatLoginSuccess(WechatBean().apply { nickname = it.nickname; headimgurl = "" })
        }, loginView::onWechatLoginFail))
    }

    companion object {
        private const val DEFAULT_POSITION = "0"
    }
}
