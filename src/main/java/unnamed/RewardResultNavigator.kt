/*
 * Shows a full-screen splash ad over an activity's content through a temporary container and takes
 * the container down when the ad closes.
 */
package unnamed

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.garrilix.ad.msdk.presenter.BestInterFullSplashAdPresenter

/** A result page's splash ad: over the page until the ad closes. */
object RewardResultNavigator {
    @JvmStatic
    fun show(activity: Activity?, posId: String) {
        activity ?: return
        // The container is added full-size to the window's decor view, so it covers the whole
        // page, status area included.
        val container = FrameLayout(activity)
        (activity.window.decorView as ViewGroup).addView(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val request = AdRequest(activity, 5000).apply { config(0, posId, "") }
        // The request's adId picks what is shown.
        BestInterFullSplashAdPresenter.create(activity).show(activity, request.adId, container, object : SplashAdListener(request) {
            // super first keeps the close log line; the container is removed only if it is still
            // attached.
            override fun onAdClose() {
                super.onAdClose()
                (container.parent as? ViewGroup)?.removeView(container)
            }
        })
    }
}
