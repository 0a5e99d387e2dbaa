package unnamed

import android.view.View
import com.garrilix.common.utils.ClickUtils

/** A click listener that lets one tap of this view through per [intervalMs]. */
fun View.throttleClick(intervalMs: Long = 500, onClick: (View) -> Unit) {
    setOnClickListener { if (ClickUtils.isFastClick("throttle${System.identityHashCode(it)}", intervalMs)) onClick(it) }
}
