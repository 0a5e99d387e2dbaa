// Stand-in for the CSJ ad SDK's TTRewardVideoAd (SDK not served): a loaded reward video. Showing it
// plays it through at once: onAdShow, onVideoComplete, onRewardArrived with a valid reward, onAdClose,
// each posted to the main thread, so the caller's code after showRewardVideoAd runs first. An ad
// plays once. onRewardVerify, which onRewardArrived superseded, is not called.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager;

public final class TTRewardVideoAd {
    /** The base reward (as opposed to an advanced one), in onRewardArrived's rewardType. */
    private static final int REWARD_TYPE_DEFAULT = 0;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final MediationRewardManager mediationManager;
    private RewardAdInteractionListener listener;
    private boolean shown;

    TTRewardVideoAd(AdSlot slot) {
        mediationManager = new MediationRewardManager(slot.getCodeId(), () -> !shown);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        if (shown) {
            return;
        }
        shown = true;
        RewardAdInteractionListener l = listener;
        if (l == null) {
            return;
        }
        mainHandler.post(l::onAdShow);
        mainHandler.post(l::onVideoComplete);
        mainHandler.post(() -> l.onRewardArrived(true, REWARD_TYPE_DEFAULT, new Bundle()));
        mainHandler.post(l::onAdClose);
    }

    public MediationRewardManager getMediationManager() {
        return mediationManager;
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        /** Superseded by onRewardArrived (SDK 4.4); the stand-in does not call it. */
        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }
}
