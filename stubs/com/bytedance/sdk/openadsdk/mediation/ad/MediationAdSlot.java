// Stand-in for the CSJ ad SDK's GroMore mediation.ad.MediationAdSlot (SDK not served): the mediation
// options of an ad request (sound, bidding notice, video surface, per-network extras).
package com.bytedance.sdk.openadsdk.mediation.ad;

import java.util.HashMap;
import java.util.Map;

public final class MediationAdSlot {
    final boolean muted;
    final float volume;
    final boolean bidNotify;
    final boolean useSurfaceView;
    final Map<String, Object> extraObjects;

    private MediationAdSlot(Builder builder) {
        muted = builder.muted;
        volume = builder.volume;
        bidNotify = builder.bidNotify;
        useSurfaceView = builder.useSurfaceView;
        extraObjects = new HashMap<>(builder.extraObjects);
    }

    public static final class Builder {
        private boolean muted;
        private float volume;
        private boolean bidNotify;
        private boolean useSurfaceView;
        private final Map<String, Object> extraObjects = new HashMap<>();

        public Builder setMuted(boolean muted) {
            this.muted = muted;
            return this;
        }

        public Builder setVolume(float volume) {
            this.volume = volume;
            return this;
        }

        public Builder setBidNotify(boolean bidNotify) {
            this.bidNotify = bidNotify;
            return this;
        }

        public Builder setUseSurfaceView(boolean useSurfaceView) {
            this.useSurfaceView = useSurfaceView;
            return this;
        }

        /** Extra data for one ad network, keyed by its name. */
        public Builder setExtraObject(String key, Object value) {
            extraObjects.put(key, value);
            return this;
        }

        public MediationAdSlot build() {
            return new MediationAdSlot(this);
        }
    }
}
