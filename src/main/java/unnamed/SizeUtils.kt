package unnamed

import android.content.Context

/** Screen sizes in px. */
object SizeUtils {
    @JvmStatic
    fun getHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
