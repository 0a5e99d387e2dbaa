package unnamed

import android.view.View
import com.garrilix.common.utils.ClickUtils

/** Runs [block] on a click unless the same view was clicked within [intervalMs]. */
fun View.onDebouncedClick(intervalMs: Long = 500, block: (View) -> Unit) {
    setOnClickListener { if (ClickUtils.isFastClick("view@" + System.identityHashCode(it), intervalMs)) block(it) }
}
