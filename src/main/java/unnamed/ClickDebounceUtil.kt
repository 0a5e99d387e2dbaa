package unnamed

import android.view.View
import com.garrilix.common.utils.ClickUtils

/** Click listeners that let through one tap per view in 500 ms. */
object ClickDebounceUtil {
    @JvmStatic
    fun click(view: View, block: (View) -> Unit) {
        view.setOnClickListener { if (ClickUtils.isFastClick("debounce${System.identityHashCode(it)}")) block(it) }
    }
}
