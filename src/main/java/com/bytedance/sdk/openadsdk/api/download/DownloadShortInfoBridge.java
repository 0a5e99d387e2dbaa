/*
 * Exposes the public fields of a DownloadShortInfo through the Bridge interface. values() copies
 * them under keys 223702 to 223708 and substitutes -1, "", 0 or false when no info was given.
 * equals and hashCode delegate to the wrapped info, and call() lets a remote caller reach both by
 * id.
 */
package com.bytedance.sdk.openadsdk.api.download;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.ss.android.download.api.model.DownloadShortInfo;

import unnamed.ValueSetBuilder;

public class DownloadShortInfoBridge implements Bridge {
   private DownloadShortInfo info;

   public DownloadShortInfoBridge(DownloadShortInfo info) {
      this.info = info;
   }

   @Override
   public <T> T call(int id, ValueSet params, Class<T> type) {
      // Id 223700 runs equals against the object under key 223709, and 223701 returns hashCode.
      // Any other id returns null.
      if (id != 223700) {
         if (id != 223701) {
            return null;
         } else {
            return (T)Integer.valueOf(this.hashCode());
         }
      } else {
         // Unlike the other bridges here, params is dereferenced without a check, so it must be
         // non-null for id 223700.
         return (T)Boolean.valueOf(this.equals(params.objectValue(223709, Object.class)));
      }
   }

   @Override
   public boolean equals(Object other) {
      // other is handed unchanged to info.equals, so the result follows DownloadShortInfo's own
      // equality. With no info it is false for every argument.
      return info != null ? info.equals(other) : false;
   }

   @Override
   public int hashCode() {
      return info != null ? info.hashCode() : 0;
   }

   public long getId() {
      // A missing info reports -1 for id, status and byte counts, which keeps it apart from a real
      // zero. failStatus defaults to 0 instead.
      return info != null ? info.id : -1L;
   }

   public int getStatus() {
      return info != null ? info.status : -1;
   }

   public long getTotalBytes() {
      return info != null ? info.totalBytes : -1L;
   }

   public long getCurrentBytes() {
      return info != null ? info.currentBytes : -1L;
   }

   public String getFileName() {
      return info != null ? info.fileName : "";
   }

   public int getFailStatus() {
      return info != null ? info.failStatus : 0;
   }

   public boolean isOnlyWifi() {
      return info != null ? info.onlyWifi : false;
   }

   @Override
   public ValueSet values() {
      ValueSetBuilder builder = ValueSetBuilder.create();
      builder.putLong(223702, this.getId());
      builder.putInt(223703, this.getStatus());
      builder.putLong(223704, this.getTotalBytes());
      builder.putLong(223705, this.getCurrentBytes());
      builder.putString(223706, this.getFileName());
      builder.putInt(223707, this.getFailStatus());
      builder.putBoolean(223708, this.isOnlyWifi());
      return builder.build();
   }
}
