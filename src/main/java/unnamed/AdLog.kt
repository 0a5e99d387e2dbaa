package unnamed

import android.util.Log

/** The app's log. */
object AdLog {
    @JvmStatic
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
