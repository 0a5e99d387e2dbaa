// Stand-in for the CSJ ad SDK's TTPluginListener (SDK not served): a listener for the SDK's plugin
// loading. The app only passes it on; no plugin loads in the stand-in, so it is never called.
package com.bytedance.sdk.openadsdk;

public interface TTPluginListener {
}
