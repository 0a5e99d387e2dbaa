// Stand-in for the support library's NestedScrollView (pre-AndroidX, not served): the SmartRefreshLayout kernel
// only tests views against it, and no view of the app is one.
package android.support.v4.widget;

public class NestedScrollView {
}
