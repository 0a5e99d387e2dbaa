/*
 * Process-wide singleton that answers plugin queries and commands by integer id and forwards them
 * to Zeus and PluginManager. Each case reads the plugin name from key 0 of params. Lookups return
 * a class loader, a boolean, a version string or a version code, while ids 100 and 106 act and
 * return null. A null params yields null, false or a default value instead of throwing.
 */
package com.bytedance.sdk.openadsdk.api.plugin.loader;

import android.text.TextUtils;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.pangle.PluginClassLoader;
import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.plugin.Plugin;
import com.bytedance.sdk.openadsdk.TTAppContextHolder;
import com.bytedance.sdk.openadsdk.TTPluginListener;
import com.bytedance.sdk.openadsdk.api.plugin.PluginManager;

import unnamed.ValueSetBuilder;

public final class PluginBridge implements Bridge {
   /**
    * volatile is needed for the double-checked locking below, so that another thread never sees a
    * partly constructed instance.
    */
   private static volatile PluginBridge instance = null;

   public static PluginBridge getInstance() {
      if (instance == null) {
         synchronized (PluginBridge.class) {
            if (instance == null) {
               instance = new PluginBridge();
            }
         }
      }

      return instance;
   }

   @Override
   public <T> T call(int id, ValueSet params, Class<T> type) {
      switch(id) {
      case 4:
         PluginClassLoader loader;
         if (params == null) {
            loader = null;
         } else {
            // A name with no plugin found leaves the loader null rather than throwing.
            Plugin found = Zeus.getPlugin(params.stringValue(0));
            loader = found != null ? found.mClassLoader : null;
         }

         return (T)loader;
      case 5:
         // Ids 5, 6 and 7 load, check install and check load. Ids 104 and 105 further down return
         // the same answers as 7 and 6.
         return (T)Boolean.valueOf(params != null ? Zeus.loadPlugin(params.stringValue(0)) : false);
      case 6:
         return (T)Boolean.valueOf(params != null ? Zeus.isPluginInstalled(params.stringValue(0)) : false);
      case 7:
         return (T)Boolean.valueOf(params != null ? Zeus.isPluginLoaded(params.stringValue(0)) : false);
      case 8:
         String version;
         if (params != null) {
            version = PluginManager.getPluginVersion(params.stringValue(0));
         } else {
            version = "";
         }

         // an unknown version is reported as 0.0.0.0
         return TextUtils.isEmpty(version) ? (T)"0.0.0.0" : (T)version;
      case 100:
         if (params != null) {
            Zeus.unInstallPlugin(params.stringValue(0));
         }

         return null;
      case 101:
         // Ids 101 to 103 return null, not 0, when params is null, the name is empty or no plugin
         // matches. Callers must check for null before unboxing the result.
         Plugin plugin = this.findPlugin(params);
         if (plugin != null) {
            return (T)Integer.valueOf(plugin.getApiVersionCode());
         }

         return null;
      case 102:
         plugin = this.findPlugin(params);
         if (plugin != null) {
            return (T)Integer.valueOf(plugin.getInternalVersionCode());
         }

         return null;
      case 103:
         plugin = this.findPlugin(params);
         if (plugin != null) {
            return (T)Integer.valueOf(plugin.getVersion());
         }

         return null;
      case 104:
         return (T)Boolean.valueOf(params != null ? Zeus.isPluginLoaded(params.stringValue(0)) : false);
      case 105:
         return (T)Boolean.valueOf(params != null ? Zeus.isPluginInstalled(params.stringValue(0)) : false);
      case 106:
         // A null listener is silently skipped. A non-null one is added to the PluginManager
         // obtained with the application context.
         TTPluginListener listener = null;
         if (params != null) {
            listener = params.objectValue(0, TTPluginListener.class);
         }

         if (listener != null) {
            PluginManager.getInstance(TTAppContextHolder.getContext()).addPluginListener(listener);
         }

         return null;
      default:
         return null;
      }
   }

   @Override
   public ValueSet values() {
      ValueSetBuilder builder = ValueSetBuilder.create();
      // The returned set holds only the int 4 under key 10000, whatever state the plugins are in.
      builder.putInt(10000, 4);
      return builder.build();
   }

   private Plugin findPlugin(ValueSet params) {
      if (params == null) {
         return null;
      } else {
         String name = params.stringValue(0);
         // TextUtils.isEmpty is true for both null and "", so Zeus.getPlugin is only asked about
         // non-empty names.
         return TextUtils.isEmpty(name) ? null : Zeus.getPlugin(name);
      }
   }
}
