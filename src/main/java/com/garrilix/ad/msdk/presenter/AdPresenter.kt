/*
 * Asks the ad SDK for a native express ad with the feed code id and hands it to the banner
 * presenter's listener, which swaps the first ad into the given container. [setParams] stores its
 * popup flag, module type and did on this instance.
 */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.AdSlot
import com.garrilix.common.utils.SingletonHolder
import unnamed.AdConfig
import unnamed.AdSdkManager

/** Loads the feed ad shown at the bottom of a popup or page. */
@Suppress("UNUSED_PARAMETER")
class AdPresenter private constructor(activity: Activity?) {
    private var isDialog = false
    private var moduleType = ""
    private var did = ""

    fun setParams(isDialog: Boolean, moduleType: String, did: String) {
        this.isDialog = isDialog
        this.moduleType = moduleType
        this.did = did
    }

    fun show(activity: Activity?, container: FrameLayout?) {
        // A missing activity or container ends the call before any request is made, so no listener
        // is created.
        if (activity == null || container == null) return
        val slot = AdSlot.Builder().setCodeId(AdConfig.getFeedCodeId()).build()
        AdSdkManager.getInstance().createAdNative(activity)
            .loadNativeExpressAd(slot, BannerAdPresenter.expressListener(container))
    }

    /**
     * The companion passes the private constructor to SingletonHolder, so instances are obtained
     * through it rather than built directly.
     */
    companion object : SingletonHolder<AdPresenter, Activity?>(::AdPresenter)
}
