package unnamed

import java.util.Calendar

object TimeUtils {
    /** Pattern of a month key, e.g. 202512. */
    const val YM = "yyyyMM"

    /** Pattern of a date key, e.g. 2025-12-16. */
    const val DATE = "yyyy-MM-dd"

    /** The start (00:00) of this month. */
    @JvmStatic
    fun monthTimeInMillis(): Long = today().apply { set(Calendar.DAY_OF_MONTH, 1) }.timeInMillis

    /** The start (Monday 00:00) of this week. */
    @JvmStatic
    fun weekTimeInMillis(): Long = today().apply {
        add(Calendar.DAY_OF_MONTH, -((get(Calendar.DAY_OF_WEEK) + 5) % 7))
    }.timeInMillis

    /** True when [millis] falls on today's date. */
    @JvmStatic
    fun isToday(millis: Long): Boolean = millis >= today().timeInMillis && millis < today().apply { add(Calendar.DAY_OF_MONTH, 1) }.timeInMillis

    private fun today(): Calendar = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
}
