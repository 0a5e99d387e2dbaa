// Stand-in for the support library's ContextCompat (pre-AndroidX, not served), used by the SmartRefreshLayout
// kernel: AndroidX's ContextCompat, whose static methods it inherits.
package android.support.v4.content;

public class ContextCompat extends androidx.core.content.ContextCompat {
    protected ContextCompat() {
    }
}
