package unnamed;

import com.garrilix.common.bean.GoldBean;

/** Hears the gold that a reward brought, and the end of the ad it was for. */
public interface GoldCallback {
    void onGoldReceived(GoldBean bean, String tips);

    default void onGoldFailed(String msg) {
    }

    default void onAdClose(String msg) {
    }

    /** A load that brings gold has started. */
    default void onLoadStart() {
    }
}
