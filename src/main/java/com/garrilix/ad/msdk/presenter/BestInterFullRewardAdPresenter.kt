package com.garrilix.ad.msdk.presenter

import android.app.Activity
import com.garrilix.common.utils.SingletonHolder
import unnamed.AdCallback

/**
 * Shows the reward video for a position; [AdCallback] follows once it was watched. Made with an
 * activity, it starts loading the first video at once.
 */
class BestInterFullRewardAdPresenter private constructor(activity: Activity?) {
    init {
        activity?.let { RewardSingleNewPresenter.getInstance(it) }
    }

    fun showAd(activity: Activity, adId: Int, callback: AdCallback) {
        RewardSingleNewPresenter.getInstance(activity).showRewardVideo(activity, adId, callback)
    }

    /** Hears a reward video a web page asked for: watched (with the page's module), skipped or failed. */
    abstract class RewardAdListener {
        abstract fun onRewardSuccess(adId: Int, moduleType: String)

        abstract fun skip(adId: Int)

        abstract fun onRewardFailed(adId: Int)
    }

    companion object : SingletonHolder<BestInterFullRewardAdPresenter, Activity?>(::BestInterFullRewardAdPresenter)
}
