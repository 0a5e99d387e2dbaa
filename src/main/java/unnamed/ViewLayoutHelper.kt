package unnamed

import android.view.View
import android.view.ViewGroup

/**
 * Sizes, margins and paddings that layouts set through binding expressions, in dp. An argument of 0
 * is an attribute the layout leaves unset: that dimension keeps the value the XML gave it.
 */
object ViewLayoutHelper {
    /** Sets the width, height and top margin of [view]. */
    @JvmStatic
    fun setDimensions(view: View, widthDp: Int, heightDp: Int, marginTopDp: Int) {
        val params = view.layoutParams
            ?: ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (widthDp != 0) params.width = dp(view, widthDp)
        if (heightDp != 0) params.height = dp(view, heightDp)
        if (marginTopDp != 0 && params is ViewGroup.MarginLayoutParams) params.topMargin = dp(view, marginTopDp)
        view.layoutParams = params
    }

    /** Sets the left, top, right and bottom paddings of [view]. */
    @JvmStatic
    fun setPaddings(view: View, leftDp: Int, topDp: Int, rightDp: Int, bottomDp: Int) {
        view.setPadding(
            if (leftDp != 0) dp(view, leftDp) else view.paddingLeft,
            if (topDp != 0) dp(view, topDp) else view.paddingTop,
            if (rightDp != 0) dp(view, rightDp) else view.paddingRight,
            if (bottomDp != 0) dp(view, bottomDp) else view.paddingBottom,
        )
    }

    private fun dp(view: View, dp: Int): Int = (dp * view.resources.displayMetrics.density + 0.5f).toInt()
}
