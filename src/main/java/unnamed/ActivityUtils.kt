package unnamed

import android.app.Activity

object ActivityUtils {
    /** True while [activity] is neither finishing nor destroyed. */
    @JvmStatic
    fun isAlive(activity: Activity) = !activity.isFinishing && !activity.isDestroyed
}
