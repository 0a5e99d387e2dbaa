/*
 * Converts between dp and px with the system display density. The Int results are rounded by
 * adding 0.5 before truncating: at density 2.75, 10 dp is 27.5 + 0.5, which gives 28 px.
 */
package unnamed

import android.content.res.Resources

/** dp to px with the screen's density. */
object DensityUtils {
    @JvmStatic
    fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

    @JvmStatic
    fun dpToPxInt(dp: Int): Int = (dpToPx(dp.toFloat()) + 0.5f).toInt()

    @JvmStatic
    fun px2dp(px: Int): Int = (px / Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
