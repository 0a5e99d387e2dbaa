// Stand-in for the CSJ ad SDK's api.plugin.PluginManager (SDK not served): keeps the plugin listeners
// and tells plugin versions. No plugin is installed in the stand-in (see Zeus), so a version is "".
package com.bytedance.sdk.openadsdk.api.plugin;

import android.content.Context;

import com.bytedance.pangle.Zeus;
import com.bytedance.sdk.openadsdk.TTPluginListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PluginManager {
    private static final PluginManager instance = new PluginManager();
    private final List<TTPluginListener> listeners = new CopyOnWriteArrayList<>();

    private PluginManager() {
    }

    /** One manager for the process; the context is not needed by the stand-in. */
    public static PluginManager getInstance(Context context) {
        return instance;
    }

    public static String getPluginVersion(String pkgName) {
        return Zeus.isPluginInstalled(pkgName) ? String.valueOf(Zeus.getPlugin(pkgName).getVersion()) : "";
    }

    public void addPluginListener(TTPluginListener listener) {
        listeners.add(listener);
    }
}
