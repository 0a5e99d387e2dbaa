// Stand-in for the CSJ ad SDK's GroMore mediation.manager.MediationRewardManager (SDK not served):
// the mediation state of a loaded reward video. The stand-in serves every ad itself, as network
// "pangle" under the slot's code id, so there is one ecpm record and no multi-level bidding.
package com.bytedance.sdk.openadsdk.mediation.manager;

import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

public final class MediationRewardManager {
    private final MediationAdEcpmInfo showEcpm;
    private final BooleanSupplier ready;

    public MediationRewardManager(String codeId, BooleanSupplier ready) {
        // No price was bid, so the ecpm is "0"; no bidding type, level or error applies.
        this.showEcpm = new MediationAdEcpmInfo("pangle", codeId, "0", 0, null, null);
        this.ready = ready;
    }

    /** Whether the ad can still be shown. */
    public boolean isReady() {
        return ready.getAsBoolean();
    }

    /** The network and price of the ad that is (or will be) shown. */
    public MediationAdEcpmInfo getShowEcpm() {
        return showEcpm;
    }

    public List<MediationAdEcpmInfo> getMultiBiddingEcpm() {
        return Collections.emptyList();
    }

    public List<MediationAdLoadInfo> getAdLoadInfo() {
        return Collections.emptyList();
    }
}
