/*
 * Loads a splash ad with SPLASH_TIMEOUT_MS handed to the SDK as its load timeout. Once the ad
 * arrives, its view goes into the container in place of whatever was there. The interaction
 * listener forwards the show to the caller's listener. A skip or a time-over both empty the
 * container and then report a close. A load error is only logged, so the caller's listener hears
 * nothing at all.
 */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.garrilix.common.app.AppState
import unnamed.AdConfig
import unnamed.AdSdkManager
import unnamed.LogUtils
import unnamed.SplashAdListener

/** Shows a splash ad over a page, in a container it empties again when the ad is over. VIPs see none. */
class BestInterFullSplashAdPresenter private constructor() {

    fun show(activity: Activity, adId: Int, container: ViewGroup, listener: SplashAdListener) {
        // For a VIP the method returns before any request, so neither onAdShow nor onAdClose
        // reaches [listener].
        if (AppState.isVip()) return
        val slot = AdSlot.Builder().setCodeId(AdConfig.getSplashCodeId()).build()
        AdSdkManager.getInstance().createAdNative(activity).loadSplashAd(slot, object : TTAdNative.SplashAdListener {
            override fun onError(code: Int, message: String?) {
                LogUtils.i("BestInterFullSplashAdPresenter", "ad $adId load failed: $code $message")
            }

            override fun onSplashAdLoad(ad: TTSplashAd) {
                ad.setSplashInteractionListener(object : TTSplashAd.AdInteractionListener {
                    override fun onAdShow(view: View, type: Int) = listener.onAdShow()

                    override fun onAdSkip() = close()

                    override fun onAdTimeOver() = close()

                    // Emptying the container before reporting the close means the caller's
                    // onAdClose already sees the splash view gone.
                    private fun close() {
                        container.removeAllViews()
                        listener.onAdClose()
                    }
                })
                container.removeAllViews()
                container.addView(ad.splashView)
            }
        }, SPLASH_TIMEOUT_MS)
    }

    companion object {
        private const val SPLASH_TIMEOUT_MS = 3000

        @JvmStatic
        fun create(activity: Activity?) = BestInterFullSplashAdPresenter()
    }
}
