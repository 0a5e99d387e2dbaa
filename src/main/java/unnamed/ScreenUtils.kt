package unnamed

import android.app.Activity
import com.garrilix.common.app.AppConstants
import android.graphics.Color
import android.view.WindowManager
import androidx.core.view.WindowInsetsControllerCompat

/** The window's screen-on flag and the pages' system bar style. */
object ScreenUtils {
    @JvmStatic
    fun keepScreenOn(activity: Activity) = activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

    @JvmStatic
    fun releaseScreenOn(activity: Activity) = activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

    /** A white status bar with dark icons. */
    @JvmStatic
    fun applyStatusBarStyle(activity: Activity) {
        activity.window.statusBarColor = Color.WHITE
        WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightStatusBars = true
    }

    /** A white navigation bar with dark buttons. */
    @JvmStatic
    fun applyNavigationBarStyle(activity: Activity) {
        activity.window.navigationBarColor = Color.WHITE
        WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightNavigationBars = true
    }

    @JvmStatic
    fun getScreenWidth(context: android.content.Context?): Int = (context ?: AppConstants.app).resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: android.content.Context?): Int = (context ?: AppConstants.app).resources.displayMetrics.heightPixels

    /** [dp] in pixels, at the screen's density whatever the [context]. */
    @JvmStatic
    fun dp2px(context: android.content.Context?, dp: Float): Int = (DensityUtils.dpToPx(dp) + 0.5f).toInt()

    @JvmStatic
    fun dp2px(dp: Int): Int = DensityUtils.dpToPxInt(dp)

    /** A dialog's side of [sizeDp] dp, at most the screen's width. */
    @JvmStatic
    fun getDialogWidth(sizeDp: Int): Int = minOf(dp2px(sizeDp), getScreenWidth(null))

    /** A dialog's side of [sizeDp] dp, at most the screen's height. */
    @JvmStatic
    fun getDialogHeight(sizeDp: Int): Int = minOf(dp2px(sizeDp), getScreenHeight(null))
}

/** A tablet: its narrower side is at least 600 dp. */
fun android.content.Context.isTablet() = resources.configuration.smallestScreenWidthDp >= 600
