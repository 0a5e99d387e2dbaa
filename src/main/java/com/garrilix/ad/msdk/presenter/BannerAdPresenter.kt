/*
 * Loads a banner express ad for the banner code id and shows it by swapping it into a container.
 * The companion's listener is also used by the feed loader. A load error is only logged and leaves
 * the container as it was. A successful load replaces the container's children with the first ad's
 * view.
 */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import unnamed.AdConfig
import unnamed.AdSdkManager
import unnamed.LogUtils

/** Loads a banner ad and shows it in a container. */
class BannerAdPresenter(private val activity: Activity) {
    private var type = 0
    private var position: String? = null

    fun setAdParams(type: Int, position: String?) {
        this.type = type
        this.position = position
    }

    fun show(container: FrameLayout?, activity: Activity) {
        // With no container, no request is sent.
        container ?: return
        val slot = AdSlot.Builder().setCodeId(AdConfig.getBannerCodeId()).build()
        AdSdkManager.getInstance().createAdNative(activity).loadBannerExpressAd(slot, expressListener(container))
    }

    companion object {
        /** Puts the first loaded ad's view into [container], in place of what it showed. */
        fun expressListener(container: FrameLayout) = object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String?) {
                LogUtils.i("BannerAdPresenter", "ad load failed: $code $message")
            }

            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                // An empty result leaves the container untouched, and any ads after the first are
                // dropped.
                val ad = ads.firstOrNull() ?: return
                // Clearing first keeps a second load from stacking its ad view on top of the
                // earlier one.
                container.removeAllViews()
                container.addView(ad.expressAdView)
            }
        }
    }
}
