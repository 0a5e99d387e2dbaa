// Stand-in for the CSJ ad SDK's GroMore mediation.manager.MediationAdLoadInfo (SDK not served): the
// load result of one network. The app only prints the list, and the stand-in mediates no network.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationAdLoadInfo {
}
