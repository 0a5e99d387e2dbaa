/*
 * Holds one shared instance, which creates a TTAdNative for a given activity through the ad SDK's
 * manager; getInstance returns that same object on every call.
 */
package unnamed

import android.app.Activity
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk

/** The app's way into the ad SDK. */
class AdSdkManager private constructor() {
    fun createAdNative(activity: Activity): TTAdNative = TTAdSdk.getAdManager().createAdNative(activity)

    companion object {
        private val instance = AdSdkManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
