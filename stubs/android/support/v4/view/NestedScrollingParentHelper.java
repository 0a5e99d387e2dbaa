// Stand-in for the support library's NestedScrollingParentHelper (pre-AndroidX, not served), used by the
// SmartRefreshLayout kernel: the AndroidX helper.
package android.support.v4.view;

import android.view.ViewGroup;

public class NestedScrollingParentHelper extends androidx.core.view.NestedScrollingParentHelper {
    public NestedScrollingParentHelper(ViewGroup viewGroup) {
        super(viewGroup);
    }
}
