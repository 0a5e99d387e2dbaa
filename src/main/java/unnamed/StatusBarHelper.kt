/*
 * Sets up edge-to-edge pages: the status bar is made transparent with content drawn beneath it.
 * The page then offsets its own views by the bar's height, using setHeight or setPadding.
 */
package unnamed

import android.app.Activity
import android.graphics.Color
import android.view.View
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

/** The pages' status bar: see-through, its height, light mode. */
object StatusBarHelper {
    @JvmStatic
    fun setTransparent(activity: Activity?) {
        val window = activity?.window ?: return
        // With this false the content starts at the top of the screen, so the page must add the
        // status bar's height itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
    }

    @JvmStatic
    fun getStatusBarHeight(activity: Activity?): Int {
        val resources = (activity ?: return 0).resources
        // Looks up the platform's own dimension by name. It gives 0 if the activity is null or no
        // such resource exists.
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    /** Dark status bar icons over the light page. */
    @JvmStatic
    fun setStatusBarLightMode(activity: Activity?) {
        val window = activity?.window ?: return
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
    }

    @JvmStatic
    fun setHeight(view: View, height: Int) {
        // The view must already have layout params. Assigning them back makes the view lay itself
        // out again.
        view.layoutParams = view.layoutParams.apply { this.height = height }
    }

    @JvmStatic
    fun setPadding(view: View, top: Int) = view.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)
}
