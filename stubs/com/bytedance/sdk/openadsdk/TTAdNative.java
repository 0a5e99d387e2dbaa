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
