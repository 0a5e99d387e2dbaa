// Stand-in for the CSJ ad SDK's TTFullScreenVideoAd (SDK not served). The app only names its
// interaction listener (FullScreenVideoBridge forwards events to it); it loads and shows no
// full-screen video.
package com.bytedance.sdk.openadsdk;

public interface TTFullScreenVideoAd {

    interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
