package com.garrilix.ad.msdk.helper

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.ad.msdk.presenter.BannerAdPresenter
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter
import com.garrilix.ad.msdk.presenter.RewardSingleNewPresenter
import com.garrilix.common.app.AppState
import unnamed.AdConfig
import unnamed.AdPosition
import unnamed.AdPositionParams

/** The pages' way to an ad: an interstitial for a position, a feed ad or a banner in a container. VIPs see none. */
object ADHelper {
    @JvmStatic
    fun showAd(activity: Activity?, position: Int) {
        if (activity == null || AppState.isVip()) return
        InterFullSinglePresenter.get(activity).show(position, null, activity)
    }

    @JvmStatic
    fun showAd(activity: Activity?, position: AdPosition) = showAd(activity, position.id)

    /** A feed ad in [container]. */
    @JvmStatic
    fun showAd(activity: Activity?, container: ViewGroup?, params: AdPositionParams) {
        if (activity == null || AppState.isVip()) return
        AdPresenter.getInstance(activity).apply {
            setParams(false, params.position, "")
            show(activity, container as? FrameLayout)
        }
    }

    @JvmStatic
    fun loadBanner(activity: Activity?, container: ViewGroup?, config: AdConfig) {
        if (activity == null || AppState.isVip()) return
        BannerAdPresenter(activity).apply {
            setAdParams(1, config.scenesName)
            show(container as? FrameLayout, activity)
        }
    }

    /** A reward video for a web page's module [moduleType]; [listener] hears it was watched. */
    @JvmStatic
    fun showRewardAd(activity: Activity, moduleType: String, listener: BestInterFullRewardAdPresenter.RewardAdListener) {
        RewardSingleNewPresenter.getInstance(activity).showRewardVideo(activity, WEB_REWARD_AD_ID, object : RewardSingleNewPresenter.RewardCallback {
            override fun success() = listener.onRewardSuccess(WEB_REWARD_AD_ID, moduleType)
        })
    }

    /** The ad position of a web page's reward videos. */
    private const val WEB_REWARD_AD_ID = 10020
}
