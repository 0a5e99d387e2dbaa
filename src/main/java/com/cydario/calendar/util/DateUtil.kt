package com.cydario.calendar.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** A day; [month] runs from 1 to 12. */
data class CalendarDate(val year: Int, val month: Int, val day: Int)

fun getCurrentDate(): CalendarDate = Calendar.getInstance().let {
    CalendarDate(it.get(Calendar.YEAR), it.get(Calendar.MONTH) + 1, it.get(Calendar.DAY_OF_MONTH))
}

/** The day [year]-[month]-[day] ([month] 1-12) in a SimpleDateFormat [pattern]. */
fun formatDate(year: Int, month: Int, day: Int, pattern: String): String {
    val calendar = Calendar.getInstance().apply {
        clear()
        set(year, month - 1, day)
    }
    return SimpleDateFormat(pattern, Locale.US).format(calendar.time)
}
