// Stand-in for the CSJ ad SDK's TTAdNative (SDK not served): loads ads. With a network every load
// succeeds: the listener gets the ad, then the cached notices, on the main thread; without one it gets
// onError.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public final class TTAdNative {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    static final int NETWORK_ERROR = -8;

    TTAdNative() {
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        ConnectivityManager manager = (ConnectivityManager) TTAppContextHolder.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            mainHandler.post(() -> listener.onError(NETWORK_ERROR, "network unavailable"));
            return;
        }
        TTRewardVideoAd ad = new TTRewardVideoAd(slot);
        mainHandler.post(() -> {
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }

    /** Loads a banner ad; like every load it needs a network. */
    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadNativeExpressAd(slot, listener);
    }

    /** Loads a feed ad; like every load it needs a network. */
    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        Context context = TTAppContextHolder.getContext();
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            mainHandler.post(() -> listener.onError(NETWORK_ERROR, "network unavailable"));
            return;
        }
        mainHandler.post(() -> listener.onNativeExpressAdLoad(
                java.util.Collections.singletonList(new TTNativeExpressAd(context))));
    }

    /** Loads a full-screen (interstitial) video; like every load it needs a network. */
    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        if (!isConnected()) {
            mainHandler.post(() -> listener.onError(NETWORK_ERROR, "network unavailable"));
            return;
        }
        TTFullScreenVideoAd ad = new TTFullScreenVideoAd() {
            private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interaction;
            private boolean shown;

            @Override
            public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener l) {
                interaction = l;
            }

            @Override
            public void showFullScreenVideoAd(android.app.Activity activity) {
                FullScreenVideoAdInteractionListener l = interaction;
                if (shown || l == null) {
                    return;
                }
                shown = true;
                mainHandler.post(l::onAdShow);
                mainHandler.post(l::onVideoComplete);
                mainHandler.post(l::onAdClose);
            }
        };
        mainHandler.post(() -> {
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
        });
    }

    /** Loads a splash ad, whose view is the grey "AD" placeholder; like every load it needs a network. */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        if (!isConnected()) {
            mainHandler.post(() -> listener.onError(NETWORK_ERROR, "network unavailable"));
            return;
        }
        TTSplashAd ad = new TTSplashAd(new TTNativeExpressAd(TTAppContextHolder.getContext()).getExpressAdView());
        mainHandler.post(() -> listener.onSplashAdLoad(ad));
    }

    private boolean isConnected() {
        NetworkInfo network = ((ConnectivityManager) TTAppContextHolder.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(java.util.List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        /** The older form of onRewardVideoCached(TTRewardVideoAd); the stand-in calls both. */
        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }
}
