package unnamed

import android.app.Activity
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.network.ApiHelper
import com.garrilix.common.network.mvvm.ApiCallback

/** Binds the WeChat account for withdrawals: WeChat's auth code, submitted to the backend. */
class WechatBindPresenter(activity: Activity, private val loginView: LoginView) {
    private val wechat = WechatHelper(activity, loginView)

    /** 1 while WeChat's auth code is awaited, else 0. */
    var state = 0
        private set

    /** WeChat's code comes back as a BindWXEvent carrying [position]; hand it to [submitCode]. */
    fun startAuth(position: String) {
        state = 1
        wechat.start(position)
    }

    fun submitCode(code: String?) {
        state = 0
        ApiHelper.getApi(this).answerBindWx(code.orEmpty(), ApiCallback({ loginView.onWechatBindSuccess(WechatBean()) }, loginView::onWechatBindFail))
    }
}
