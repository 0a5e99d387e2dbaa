// Stand-in for the carrier's SMS delivery, which can't be had here: a text the backend stand-in sends to a
// phone arrives on this device as a long toast (on the main thread), where the user reads the code.
package backend

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.garrilix.common.app.AppConstants

object Sms {
    fun send(phone: String, text: String) {
        Handler(Looper.getMainLooper()).post { Toast.makeText(AppConstants.app, "【短信 $phone】$text", Toast.LENGTH_LONG).show() }
    }
}
