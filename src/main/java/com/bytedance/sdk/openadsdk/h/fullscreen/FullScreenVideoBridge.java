/*
 * Turns full-screen video ad events that arrive as Bridge calls into callbacks on a
 * FullScreenVideoAdInteractionListener. Ids 131101 to 131105 map to show, bar click, close, video
 * complete and skip. After any dispatch, onCallExtra gets the same arguments so a subclass can
 * handle further ids. With a null listener nothing is dispatched, not even onCallExtra.
 */
package com.bytedance.sdk.openadsdk.h.fullscreen;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import unnamed.ValueSetBuilder;

public class FullScreenVideoBridge implements Bridge {
   private final TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener;
   private ValueSet valueSet;

   public FullScreenVideoBridge(TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener) {
      this.listener = listener;
      // values() returns this shared empty set, since nothing in this class ever reassigns it.
      this.valueSet = ValueSetBuilder.EMPTY;
   }

   protected void onCallExtra(int id, ValueSet params, Class type) {
   }

   @Override
   public ValueSet values() {
      return this.valueSet;
   }

   @Override
   public <T> T call(int id, ValueSet params, Class<T> type) {
      if (listener == null) {
         return null;
      } else {
         switch(id) {
         case 131101:
            listener.onAdShow();
            break;
         case 131102:
            listener.onAdVideoBarClick();
            break;
         case 131103:
            listener.onAdClose();
            break;
         case 131104:
            listener.onVideoComplete();
            break;
         case 131105:
            listener.onSkippedVideo();
         }

         // Runs for unknown ids too, after any listener callback, and call() still returns null.
         this.onCallExtra(id, params, type);
         return null;
      }
   }
}
