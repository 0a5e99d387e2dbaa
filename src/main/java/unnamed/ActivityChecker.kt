package unnamed

import android.app.Activity

/** Tells whether a page is gone (finishing or destroyed). */
class ActivityChecker private constructor() {
    fun check(activity: Activity?): Boolean = activity == null || activity.isFinishing || activity.isDestroyed

    companion object {
        @JvmStatic
        val instance = ActivityChecker()
    }
}
