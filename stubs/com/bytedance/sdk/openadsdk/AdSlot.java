// Stand-in for the CSJ ad SDK's AdSlot (SDK not served): one ad request (code id, reward, user,
// orientation, mediation options), built with AdSlot.Builder.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

/**
 * Holds one ad request's options, copied from AdSlot.Builder at build(); unlike the SDK's AdSlot,
 * this stub offers a getter only for the code id and keeps the rest in package-private fields.
 */
public final class AdSlot {
    private final String codeId;
    final TTAdLoadType adLoadType;
    final String rewardName;
    final int rewardAmount;
    final String userID;
    final int orientation;
    final MediationAdSlot mediationAdSlot;

    private AdSlot(Builder builder) {
        codeId = builder.codeId;
        adLoadType = builder.adLoadType;
        rewardName = builder.rewardName;
        rewardAmount = builder.rewardAmount;
        userID = builder.userID;
        orientation = builder.orientation;
        mediationAdSlot = builder.mediationAdSlot;
    }

    public String getCodeId() {
        return codeId;
    }

    public static final class Builder {
        private String codeId;
        private TTAdLoadType adLoadType;
        private String rewardName;
        private int rewardAmount;
        private String userID;
        private int orientation;
        private MediationAdSlot mediationAdSlot;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType adLoadType) {
            this.adLoadType = adLoadType;
            return this;
        }

        public Builder setRewardName(String rewardName) {
            this.rewardName = rewardName;
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            this.rewardAmount = rewardAmount;
            return this;
        }

        public Builder setUserID(String userID) {
            this.userID = userID;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setMediationAdSlot(MediationAdSlot mediationAdSlot) {
            this.mediationAdSlot = mediationAdSlot;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
