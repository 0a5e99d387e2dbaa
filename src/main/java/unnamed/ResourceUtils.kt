package unnamed

import com.garrilix.common.app.AppConstants

object ResourceUtils {
    @JvmStatic
    fun getString(id: Int): String = AppConstants.app.getString(id)

    @JvmStatic
    fun format(text: String, vararg args: Any?): String = String.format(text, *args)
}
