/*
 * Writes usage events, and page start and end, to the info log under the tag Analytics through one
 * shared instance.
 */
package unnamed

import android.content.Context
import android.util.Log

/** Records the app's usage events. */
class Analytics private constructor() {
    fun onEvent(context: Any?, event: String, value: String) {
        Log.i("Analytics", "$event: $value")
    }

    /**
     * An event without a value is logged as the name followed by a colon and nothing else, e.g.
     * "click: ".
     */
    fun onEvent(context: Any?, event: String) = onEvent(context, event, "")

    fun trackEvent(context: Context?, event: String) {
        Log.i("Analytics", event)
    }

    fun onPageStart(context: Context?, page: String) {
        Log.i("Analytics", "page start: $page")
    }

    fun onPageEnd(context: Context?, page: String) {
        Log.i("Analytics", "page end: $page")
    }

    companion object {
        private val instance = Analytics()

        @JvmStatic
        fun getInstance() = instance
    }
}
