// Stand-in for the CSJ ad SDK's TTAdConstant (SDK not served): the video orientation constant the app
// passes to AdSlot.Builder.setOrientation (RewardSingleNewPresenter passes the same value as 1).
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {
    public static final int VERTICAL = 1;

    private TTAdConstant() {
    }
}
