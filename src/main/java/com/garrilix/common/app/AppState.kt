package com.garrilix.common.app

import unnamed.SpUtils
import unnamed.UserManager

/** The app's state while it runs: the user, whether a popup is up, whether a reward video plays. */
object AppState {
    /** Set by the user's membership; no stand-in or start sets it. */
    @JvmStatic
    var vip = false

    private var noPopupShowing = true
    private var rewardVideoPlaying = false
    private var rewardVideoShown = false
    private var rewardVideoCount = 0
    private var wechatLoginShowing = false
    private var appInfoEnabled = false

    @JvmStatic
    fun isVip() = vip

    @JvmStatic
    fun isNoPopupShowing() = noPopupShowing

    /** True when the app info asks popups to hold back their close button a moment. */
    @JvmStatic
    fun isAppInfoEnabled() = appInfoEnabled

    /** True while the WeChat sign-in is up. */
    @JvmStatic
    fun setWechatLoginShowing(showing: Boolean) {
        wechatLoginShowing = showing
    }

    @JvmStatic
    fun setNoPopupShowing(value: Boolean) {
        noPopupShowing = value
    }

    /** True when rewards are paid without playing a video: for VIP users. */
    @JvmStatic
    fun isRewardVideoEnabled() = isVip()

    @JvmStatic
    fun setRewardVideoPlaying(playing: Boolean) {
        rewardVideoPlaying = playing
    }

    @JvmStatic
    fun setRewardVideoShown(shown: Boolean) {
        rewardVideoShown = shown
    }

    @JvmStatic
    fun setRewardVideoCount(count: Int) {
        rewardVideoCount = count
    }

    /** The signed-in user's id, saved at sign-in (UserManager's uid); empty until sign-in. */
    @JvmStatic
    fun getUserId() = UserManager.getInstance().getUid()

    @JvmStatic
    fun setUserId(id: String) = SpUtils.putString("KEY_UID", id)
}
