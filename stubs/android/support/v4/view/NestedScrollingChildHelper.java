// Stand-in for the support library's NestedScrollingChildHelper (pre-AndroidX, not served), used by the
// SmartRefreshLayout kernel: the AndroidX helper.
package android.support.v4.view;

import android.view.View;

public class NestedScrollingChildHelper extends androidx.core.view.NestedScrollingChildHelper {
    public NestedScrollingChildHelper(View view) {
        super(view);
    }
}
