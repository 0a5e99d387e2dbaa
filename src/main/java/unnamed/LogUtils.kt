/*
 * Passes tagged debug, info and error messages straight to Android's Log at the matching level.
 */
package unnamed

import android.util.Log

object LogUtils {
    @JvmStatic
    fun d(tag: String?, msg: String) {
        Log.d(tag, msg)
    }

    @JvmStatic
    fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    @JvmStatic
    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
