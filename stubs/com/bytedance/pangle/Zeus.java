// Stand-in for Pangle's plugin framework Zeus (SDK not served). The stand-in ad SDK is built into the
// app, so no plugin is ever installed or loaded: plugins are only known by name.
package com.bytedance.pangle;

import com.bytedance.pangle.plugin.Plugin;

import java.util.HashMap;
import java.util.Map;

public final class Zeus {
    private static final Map<String, Plugin> plugins = new HashMap<>();

    private Zeus() {
    }

    /** The plugin record for a package name, made on first ask. */
    public static synchronized Plugin getPlugin(String pkgName) {
        return plugins.computeIfAbsent(pkgName, Plugin::new);
    }

    /** There is no plugin file to load. */
    public static boolean loadPlugin(String pkgName) {
        return false;
    }

    public static boolean isPluginInstalled(String pkgName) {
        return false;
    }

    public static boolean isPluginLoaded(String pkgName) {
        return false;
    }

    public static synchronized void unInstallPlugin(String pkgName) {
        plugins.remove(pkgName);
    }
}
