// Stand-in for the support design library's AppBarLayout (pre-AndroidX, not served): the SmartRefreshLayout
// kernel follows one only inside a CoordinatorLayout, which no page of the app uses.
package android.support.design.widget;

public class AppBarLayout {
    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }
}
