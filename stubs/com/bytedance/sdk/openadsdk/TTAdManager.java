// Stand-in for the CSJ ad SDK's TTAdManager (SDK not served): makes the TTAdNative an app loads ads
// with, and keeps the application context for the SDK (TTAppContextHolder).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        TTAppContextHolder.setContext(context.getApplicationContext());
        return new TTAdNative();
    }
}
