// Stand-in for the support design library's CoordinatorLayout (pre-AndroidX, not served): the SmartRefreshLayout
// kernel only tests views against it, and no page of the app uses one.
package android.support.design.widget;

public class CoordinatorLayout {
}
