package unnamed

import android.view.View

/** The view attributes that layouts set through binding expressions. */
object ViewBindingHelper {
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun setViewEnabled(view: View, enabled: Boolean) {
        view.isEnabled = enabled
    }

    /** Bold text when [bold], regular text otherwise; the font family stays. */
    @JvmStatic
    fun applyTextStyle(view: android.widget.TextView, bold: Boolean) {
        val style = if (bold) android.graphics.Typeface.BOLD else android.graphics.Typeface.NORMAL
        view.typeface = android.graphics.Typeface.create(view.typeface, style)
    }
}
