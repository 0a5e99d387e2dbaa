// Stand-in for the CSJ ad SDK's TTAdConstant (SDK not served): the video orientation constant the app
// passes to AdSlot.Builder.setOrientation.
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {
    public static final int VERTICAL = 1;

    private TTAdConstant() {
    }
}
