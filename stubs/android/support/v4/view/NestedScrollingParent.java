// Stand-in for the support library's NestedScrollingParent (pre-AndroidX, not served), which the served
// SmartRefreshLayout kernel (built against the support library) implements: the AndroidX interface.
package android.support.v4.view;

public interface NestedScrollingParent extends androidx.core.view.NestedScrollingParent {
}
