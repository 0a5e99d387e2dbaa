// Stand-in for the support library's ScrollingView (pre-AndroidX, not served): the SmartRefreshLayout kernel
// only tests views against it, and no view of the app is one.
package android.support.v4.view;

public interface ScrollingView {
}
