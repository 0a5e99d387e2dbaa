// Stand-in for the CSJ ad SDK's entry TTAdSdk (SDK not served): hands out the ad manager
// (TTAdSdk.getAdManager().createAdNative(context) gives the TTAdNative the presenters load with).
package com.bytedance.sdk.openadsdk;

public final class TTAdSdk {
    private static final TTAdManager adManager = new TTAdManager();

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }
}
