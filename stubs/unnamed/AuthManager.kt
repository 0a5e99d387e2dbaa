// Stand-in for the carriers' one-key phone check (their SDK and network can't be had here):
// checkPhoneVerify answers with the SIM's own number (TelephonyManager's line 1) and a carrier token made
// from it, or with nothing when the SIM shows no number (then the app checks by SMS); checkMessageAuth
// re-opens an SMS check that was started and not finished.
package unnamed

import android.os.Handler
import android.os.Looper
import android.app.Activity
import android.telephony.TelephonyManager
import com.garrilix.common.app.AppConstants

class AuthManager private constructor() {
    private val main = Handler(Looper.getMainLooper())
    private var messageAuthPending = false

    /** Set while the SMS check page is open and not passed. */
    fun setMessageAuthPending(pending: Boolean) {
        messageAuthPending = pending
    }

    fun checkMessageAuth(activity: Activity, open: () -> Unit) {
        if (messageAuthPending) open()
    }

    fun checkPhoneVerify(result: (String?, String?) -> Unit) {
        val phone = runCatching {
            AppConstants.app.getSystemService(TelephonyManager::class.java)?.line1Number
        }.getOrNull()?.takeIf { it.isNotEmpty() }
        main.post { result(phone, phone?.let(::tokenFor)) }
    }

    companion object {
        private val instance = AuthManager()

        @JvmStatic
        fun get() = instance

        /** The carrier's token for [phone], which the backend checks. */
        @JvmStatic
        fun tokenFor(phone: String) = "onekey_${phone.hashCode().toUInt()}"
    }
}
