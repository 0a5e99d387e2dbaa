/*
 * Thin wrappers over android.util.Log. log turns a null message into the text "null" and writes it
 * at debug level.
 */
package unnamed

import android.util.Log

/** The app's log. */
object AdLog {
    @JvmStatic
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    @JvmStatic
    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    @JvmStatic
    fun log(tag: String, msg: String?) = d(tag, msg.toString())
}
