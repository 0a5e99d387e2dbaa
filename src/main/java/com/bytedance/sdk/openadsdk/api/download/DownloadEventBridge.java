/*
 * Wraps a DownloadEventConfig so it can be exchanged through the Bridge interface. values() copies
 * every config field into a ValueSet under fixed integer keys, and call() writes back only the
 * download scene and the refer. Both paths read and write the same config object, so a change made
 * through call() shows up in the next values() snapshot. Every getter and setter tolerates a null
 * config: getters return null, 0 or false, and writes are ignored, so values() can still build a
 * full set without a config.
 */
package com.bytedance.sdk.openadsdk.api.download;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.ss.android.download.api.download.DownloadEventConfig;

import org.json.JSONObject;

import unnamed.ValueSetBuilder;

public class DownloadEventBridge implements Bridge {
   /**
    * May be null; each accessor below checks it before every use, rather than the constructor
    * rejecting null.
    */
   private DownloadEventConfig config;

   public DownloadEventBridge(DownloadEventConfig config) {
      this.config = config;
   }

   @Override
   public <T> T call(int id, ValueSet params, Class<T> type) {
      // Only two ids act. 223515 sets the download scene from key 223516, and 223517 sets the
      // refer from key 223518. Other ids and null params change nothing, and the result is always
      // null.
      if (id != 223515) {
         if (id == 223517 && params != null) {
            this.setRefer(params.objectValue(223518, String.class));
         }
      } else if (params != null) {
         // The Integer read here is unboxed into setDownloadScene's int parameter, so params must
         // hold a non-null Integer under 223516, or the unboxing throws NullPointerException.
         this.setDownloadScene(params.objectValue(223516, Integer.class));
      }

      return null;
   }

   public Object getExtraEventObject() {
      return config != null ? config.getExtraEventObject() : null;
   }

   public int getDownloadScene() {
      // With no config the scene reads as 0, and values() publishes that 0 under 223510 like a
      // real scene.
      return config != null ? config.getDownloadScene() : 0;
   }

   public JSONObject getExtraJson() {
      return config != null ? config.getExtraJson() : null;
   }

   public boolean isEnableV3Event() {
      return config != null ? config.isEnableV3Event() : false;
   }

   public boolean isEnableClickEvent() {
      return config != null ? config.isEnableClickEvent() : false;
   }

   public JSONObject getParamsJson() {
      return config != null ? config.getParamsJson() : null;
   }

   public String getRefer() {
      return config != null ? config.getRefer() : null;
   }

   public String getClickButtonTag() {
      return config != null ? config.getClickButtonTag() : null;
   }

   public String getClickItemTag() {
      return config != null ? config.getClickItemTag() : null;
   }

   public String getClickStartLabel() {
      return config != null ? config.getClickStartLabel() : null;
   }

   public String getClickPauseLabel() {
      return config != null ? config.getClickPauseLabel() : null;
   }

   public String getClickContinueLabel() {
      return config != null ? config.getClickContinueLabel() : null;
   }

   public String getClickInstallLabel() {
      return config != null ? config.getClickInstallLabel() : null;
   }

   public String getStorageDenyLabel() {
      return config != null ? config.getStorageDenyLabel() : null;
   }

   public String getClickLabel() {
      return config != null ? config.getClickLabel() : null;
   }

   /**
    * Takes an int, so callers passing a boxed Integer unbox it before the null check on config.
    */
   public void setDownloadScene(int scene) {
      if (config != null) {
         config.setDownloadScene(scene);
      }

   }

   public void setRefer(String refer) {
      if (config != null) {
         config.setRefer(refer);
      }

   }

   @Override
   public ValueSet values() {
      // Built anew on each call from the current config state. Null results from the getters are
      // passed to the builder unchanged.
      ValueSetBuilder builder = ValueSetBuilder.create();
      builder.putString(223500, this.getRefer());
      builder.putString(223501, this.getClickButtonTag());
      builder.putString(223502, this.getClickItemTag());
      builder.putString(223503, this.getClickLabel());
      builder.putString(223504, this.getClickStartLabel());
      builder.putString(223505, this.getClickPauseLabel());
      builder.putString(223506, this.getClickContinueLabel());
      builder.putString(223507, this.getClickInstallLabel());
      builder.putString(223508, this.getStorageDenyLabel());
      builder.putObject(223509, this.getExtraEventObject());
      builder.putInt(223510, this.getDownloadScene());
      builder.putBoolean(223511, this.isEnableClickEvent());
      builder.putBoolean(223512, this.isEnableV3Event());
      builder.putObject(223513, this.getExtraJson());
      builder.putObject(223514, this.getParamsJson());
      return builder.build();
   }
}
