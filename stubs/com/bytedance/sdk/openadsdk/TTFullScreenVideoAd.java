// Stand-in for the CSJ ad SDK's TTFullScreenVideoAd (SDK not served): a loaded full-screen
// (interstitial) video. Showing it plays it through at once: onAdShow, onVideoComplete, onAdClose,
// each posted to the main thread. FullScreenVideoBridge forwards events to its interaction listener.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public interface TTFullScreenVideoAd {

    void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);

    void showFullScreenVideoAd(Activity activity);

    interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
