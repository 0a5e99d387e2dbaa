package unnamed

import com.garrilix.common.app.AppState

import com.garrilix.common.app.AppConstants
import com.garrilix.walk.R

/** Ad settings: the ad units and how ads are cached; an instance names the scene a banner shows in. */
class AdConfig(val scenesName: String = "") {
    companion object {
        /** Ads show to everyone but VIPs. */
        @JvmStatic
        fun isAdEnabled() = !AppState.isVip()

        /** True when reward videos come from the ad SDK's own cache rather than a fresh load. */
        @JvmStatic
        fun isOldCache() = AppConfigHolder.appConfig.isUseRewardSdkCache

        @JvmStatic
        fun getRewardCodeId(): String = AppConstants.app.getString(R.string.ad_reward_code_id)

        @JvmStatic
        fun getBannerCodeId(): String = AppConstants.app.getString(R.string.ad_banner_code_id)

        @JvmStatic
        fun getFeedCodeId(): String = AppConstants.app.getString(R.string.ad_feed_code_id)

        @JvmStatic
        fun getInterFullCodeId(): String = AppConstants.app.getString(R.string.ad_inter_full_code_id)

        @JvmStatic
        fun getSplashCodeId(): String = AppConstants.app.getString(R.string.ad_splash_code_id)
    }
}
