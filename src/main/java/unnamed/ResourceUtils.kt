package unnamed

import android.text.Html
import com.garrilix.common.app.AppConstants

object ResourceUtils {
    @JvmStatic
    fun getString(id: Int): String = AppConstants.app.getString(id)

    @JvmStatic
    fun format(text: String, vararg args: Any?): String = String.format(text, *args)

    /** A resource text with HTML marks (a coloured word) as styled text. */
    @JvmStatic
    fun convertText(text: String): CharSequence = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
}
