// Stand-in for the support library's RecyclerView (pre-AndroidX, not served): the SmartRefreshLayout kernel
// only tests views against it; the app's lists are AndroidX RecyclerViews.
package android.support.v7.widget;

public class RecyclerView {
}
