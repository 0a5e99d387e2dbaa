package unnamed

import android.view.View

/** Clicks that a second tap within half a second does not repeat. */
object ClickDebounceUtil {
    fun setOnClick(view: View, block: (View) -> Unit) = view.click(500, block)
}
