package unnamed

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Days: today's date and the saved "done today" records. */
object DateUtils {
    /** The saved date each record is kept under. */
    private val records = mapOf(61 to "KEY_ENTER_CHAT_GROUP", 62 to "KEY_ENTER_CHAT_GROUP_RESULT")

    @JvmStatic
    fun getCurrentDate(): String = SimpleDateFormat(TimeUtils.DATE, Locale.US).format(Date())

    /** True when [millis] falls on today's calendar day. */
    @JvmStatic
    fun isToday(millis: Long): Boolean {
        val day = Calendar.getInstance().apply { timeInMillis = millis }
        val now = Calendar.getInstance()
        return day.get(Calendar.YEAR) == now.get(Calendar.YEAR) && day.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)
    }

    /** True when record [id] was saved today. */
    @JvmStatic
    fun hasRecord(id: Int): Boolean = records[id]?.let { SpUtils.getString(it, "") } == getCurrentDate()
}
