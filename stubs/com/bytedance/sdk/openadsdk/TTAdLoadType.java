// Stand-in for the CSJ ad SDK's TTAdLoadType (SDK not served): what a load is for (LOAD: an ad to
// show now).
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD
}
