package com.cydario.calendar.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import com.cydario.calendar.CalendarView
import com.cydario.calendar.util.formatDate
import com.garrilix.common.bean.walk.ToolClockInBean
import unnamed.TimeUtils

/**
 * Marks the days that have a record on its CalendarView. The data maps a month (TimeUtils.YM) to that
 * month's records by date (TimeUtils.DATE).
 */
class CalendarAdapter {
    private var data: Map<String, Map<String, ToolClockInBean>> = emptyMap()
    internal var calendarView: CalendarView? = null

    fun setData(data: Map<String, Map<String, ToolClockInBean>>) {
        this.data = data
    }

    /** Redraws the calendar with the data set last. */
    fun refresh() {
        calendarView?.refresh()
    }

    fun isMarked(year: Int, month: Int, day: Int): Boolean =
        data[formatDate(year, month, day, TimeUtils.YM)]?.containsKey(formatDate(year, month, day, TimeUtils.DATE)) == true

    /** A marked day is selected, white on green. */
    internal fun bindDay(cell: TextView, year: Int, month: Int, day: Int) {
        cell.isSelected = isMarked(year, month, day)
        if (cell.isSelected) {
            cell.setTextColor(Color.WHITE)
            cell.background = GradientDrawable().apply {
                setColor(MARK_COLOR)
                cornerRadius = cell.resources.displayMetrics.density * 8
            }
        }
    }

    private companion object {
        val MARK_COLOR = Color.parseColor("#48D77A")
    }
}
