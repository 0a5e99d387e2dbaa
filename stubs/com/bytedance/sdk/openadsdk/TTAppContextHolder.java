// Stand-in for the CSJ ad SDK's TTAppContextHolder (SDK not served): the application context the SDK
// works with, kept when the app first asks the ad manager for a TTAdNative.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAppContextHolder {
    private static volatile Context context;

    private TTAppContextHolder() {
    }

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        TTAppContextHolder.context = context;
    }
}
