// Stand-in for the support library's ViewCompat (pre-AndroidX, not served), used by the SmartRefreshLayout
// kernel: AndroidX's ViewCompat, whose static methods it inherits.
package android.support.v4.view;

public class ViewCompat extends androidx.core.view.ViewCompat {
    protected ViewCompat() {
    }
}
