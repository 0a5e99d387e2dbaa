// Stand-in for Pangle's plugin.Plugin (SDK not served): a plugin known by package name. In the
// stand-in the ad SDK is built in, so no plugin is installed: no version, no class loader.
package com.bytedance.pangle.plugin;

import com.bytedance.pangle.PluginClassLoader;

public class Plugin {
    public final String mPkgName;
    /** Set once the plugin is loaded; stays null here. */
    public PluginClassLoader mClassLoader;

    public Plugin(String pkgName) {
        mPkgName = pkgName;
    }

    public int getVersion() {
        return 0;
    }

    public int getApiVersionCode() {
        return 0;
    }

    public int getInternalVersionCode() {
        return 0;
    }
}
