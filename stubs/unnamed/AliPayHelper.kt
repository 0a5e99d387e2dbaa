// Stand-in for the Alipay payment (the Alipay SDK and its app can't be had here), a billing stand-in: pay()
// answers unpaid (showFailureToast) on the main thread. Nothing in the app makes it pay: only a test's own
// call setting [AliPayHelper.paid] does; a paid order is then reported to the backend stand-in, as Alipay's
// notice to the merchant's server would be, and the page hears onPaySuccess.
package unnamed

import android.app.Activity
import android.os.Handler
import android.os.Looper
import backend.Backend

class AliPayHelper(private val activity: Activity?, private val callback: WithdrawCallback) {
    fun pay(payInfo: String?) {
        Handler(Looper.getMainLooper()).post {
            if (paid && !payInfo.isNullOrEmpty()) {
                Backend.notifyPaid(payInfo)
                callback.onPaySuccess("9000", 0)
            } else {
                callback.showFailureToast("支付未完成", 0)
            }
        }
    }

    companion object {
        /** Set by tests only: whether payments go through. */
        @JvmStatic
        var paid = false
    }
}
