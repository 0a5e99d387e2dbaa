package com.garrilix.ad.msdk.presenter

import android.app.Activity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.garrilix.common.app.AppConstants
import com.garrilix.common.app.AppState
import unnamed.AdCallback2
import unnamed.AdConfig
import unnamed.LogUtils

/**
 * Shows the full-screen (interstitial) video of a position. Each show loads one; [preload] keeps one
 * ready for the next show. A VIP sees no ad: the callback hears the close at once, and so it does
 * when no ad could be had.
 */
class InterFullSinglePresenter private constructor() {

    fun show(position: Int, callback: AdCallback2?, activity: Activity) {
        if (AppState.isVip()) {
            callback?.onAdClose()
            return
        }
        val ready = preloaded
        preloaded = null
        if (ready != null) {
            play(ready, position, callback, activity)
            return
        }
        load(TTAdSdk.getAdManager().createAdNative(activity), { play(it, position, callback, activity) }) {
            callback?.onAdClose()
        }
    }

    private fun play(ad: TTFullScreenVideoAd, position: Int, callback: AdCallback2?, activity: Activity) {
        callback?.onAdLoaded()
        ad.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            override fun onAdShow() {
                LogUtils.d("InterFullSinglePresenter", "shown at $position")
                callback?.onAdShow()
            }

            override fun onAdVideoBarClick() {}

            override fun onAdClose() {
                callback?.onAdClose()
            }

            override fun onVideoComplete() {}

            override fun onSkippedVideo() {}
        })
        ad.showFullScreenVideoAd(activity)
    }

    companion object {
        private val instance = InterFullSinglePresenter()
        private var preloaded: TTFullScreenVideoAd? = null

        @JvmStatic
        fun get(activity: Activity?) = instance

        /** Loads an interstitial ahead of the next show, unless one is ready or the user is a VIP. */
        @JvmStatic
        fun preload() {
            if (AppState.isVip() || preloaded != null) return
            load(TTAdSdk.getAdManager().createAdNative(AppConstants.app), { preloaded = it }) {}
        }

        private fun load(native: TTAdNative, onLoad: (TTFullScreenVideoAd) -> Unit, onFail: () -> Unit) {
            val slot = AdSlot.Builder().setCodeId(AdConfig.getInterFullCodeId()).build()
            native.loadFullScreenVideoAd(slot, object : TTAdNative.FullScreenVideoAdListener {
                override fun onError(code: Int, message: String?) {
                    LogUtils.i("InterFullSinglePresenter", "ad load failed: $code $message")
                    onFail()
                }

                override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) = onLoad(ad)

                override fun onFullScreenVideoCached() {}
            })
        }
    }
}
