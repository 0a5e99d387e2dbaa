/*
 * Builds a month grid from plain TextViews and rebuilds it in full on every change. year and month
 * are the only position state. moveMonth shifts them through one month index, refresh redraws the
 * title and rows, and the month listener then gets the new first day. An arrow tap, or a
 * horizontal swipe longer than a quarter of the view's width, calls moveMonth. Each shown day cell
 * goes to the adapter to be marked and is wired to the date-click listener. The setters that
 * change the grid's shape redraw it themselves; the drag and listener setters don't.
 */
package com.cydario.calendar

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.cydario.calendar.adapter.CalendarAdapter
import com.cydario.calendar.util.CalendarDate
import com.cydario.calendar.util.getCurrentDate
import java.util.Calendar
import kotlin.math.abs

/**
 * A month calendar, weeks from Monday: a title between the last- and next-month buttons, the week days, and a
 * grid of the month's days that its adapter marks. A horizontal drag changes the month too, unless turned off.
 */
class CalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * Assigned in init from today's date before the first refresh; month runs 1 to 12.
     */
    private var year: Int
    private var month: Int
    private var canDrag = true
    private var scaleEnable = false
    private var showOverflowDate = true
    private var adapter: CalendarAdapter? = null
    private var onMonthChanged: ((CalendarDate) -> Unit)? = null
    private var onDateClicked: ((View, Int, Int, Int) -> Unit)? = null
    private var downX = 0f
    /**
     * 40 dp in pixels, e.g. 120 px at density 3. It sets every row's height and the arrows' square
     * size.
     */
    private val rowHeight = (40 * resources.displayMetrics.density).toInt()

    private val lastButton = button("‹") { moveMonth(-1) }
    private val nextButton = button("›") { moveMonth(1) }
    private val title = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextColor(Color.parseColor("#333333"))
    }
    private val days = LinearLayout(context).apply { orientation = VERTICAL }

    /**
     * Kotlin runs property initializers and init in declaration order, so the buttons, title and
     * days already exist here. Moving this block above them would make it add null views.
     */
    init {
        orientation = VERTICAL
        val today = getCurrentDate()
        year = today.year
        month = today.month
        addView(LinearLayout(context).apply {
            addView(lastButton, LayoutParams(rowHeight, rowHeight))
            addView(title, LayoutParams(0, rowHeight, 1f))
            addView(nextButton, LayoutParams(rowHeight, rowHeight))
        })
        // The week header runs Monday to Sunday, matching the Monday-first offset computed in
        // refresh.
        addView(LinearLayout(context).apply {
            "一二三四五六日".forEach { addView(label(it.toString(), Color.GRAY), LayoutParams(0, rowHeight, 1f)) }
        })
        addView(days)
        // The first draw happens before any adapter is set, so no day is marked until
        // setVagueAdapter redraws.
        refresh()
    }

    private fun button(text: String, onClick: () -> Unit) = label(text, Color.parseColor("#333333")).apply {
        setOnClickListener { onClick() }
    }

    private fun label(text: String, color: Int) = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
        setTextColor(color)
    }

    fun setCanDrag(canDrag: Boolean) {
        // Read on the next touch, so no redraw is needed.
        this.canDrag = canDrag
    }

    /** True: as many rows as the month needs; false: always six. */
    fun setScaleEnable(scaleEnable: Boolean) {
        this.scaleEnable = scaleEnable
        refresh()
    }

    /** Whether the grid shows the days of the months before and after, in grey. */
    fun setShowOverflowDate(showOverflowDate: Boolean) {
        this.showOverflowDate = showOverflowDate
        refresh()
    }

    fun setLastMonthButtonVisibility(visibility: Int) {
        lastButton.visibility = visibility
    }

    fun setNextMonthButtonVisibility(visibility: Int) {
        nextButton.visibility = visibility
    }

    /** [listener] gets the first day of the month shown after each change. */
    fun setOnMonthChangedListener(listener: (CalendarDate) -> Unit) {
        onMonthChanged = listener
    }

    /** [listener] gets the day's view, year, month (1-12) and day. */
    fun setOnDateClickedListener(listener: (View, Int, Int, Int) -> Unit) {
        onDateClicked = listener
    }

    fun setVagueAdapter(adapter: CalendarAdapter) {
        this.adapter = adapter
        // The adapter keeps this view so that its own refresh can redraw the grid.
        adapter.calendarView = this
        refresh()
    }

    private fun moveMonth(delta: Int) {
        // Counts months from year 0, so the year carry needs no branch. E.g. January 2024 with
        // delta -1: 24288 + 1 - 1 - 1 = 24287, which gives year 2023 and month 24287 % 12 + 1 =
        // 12.
        val index = year * 12 + month - 1 + delta
        year = index / 12
        month = index % 12 + 1
        refresh()
        // Runs after refresh, so the listener sees the grid already redrawn.
        onMonthChanged?.invoke(CalendarDate(year, month, 1))
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (canDrag) {
            when (event.actionMasked) {
                // Only down and up are tracked; the swipe distance is measured between them.
                MotionEvent.ACTION_DOWN -> downX = event.x
                MotionEvent.ACTION_UP -> {
                    val dx = event.x - downX
                    // A leftward drag (negative dx) shows the next month. E.g. on a 1080 px wide
                    // view the finger must travel more than 270 px.
                    if (abs(dx) > width / 4f) moveMonth(if (dx < 0) 1 else -1)
                }
            }
        }
        // The event is passed on either way, so children still get every touch.
        return super.dispatchTouchEvent(event)
    }

    /** Draws the month shown again. */
    fun refresh() {
        title.text = "${year}年${month}月"
        days.removeAllViews()
        val day = Calendar.getInstance().apply {
            // clear resets every field, including the time of day, so set yields midnight on the
            // 1st.
            clear()
            set(year, month - 1, 1)
        }
        // Counts the days before the 1st in a Monday-first week. DAY_OF_WEEK runs from Sunday = 1
        // to Saturday = 7, so a Monday (2) gives (2 + 5) % 7 = 0 and a Sunday (1) gives 6.
        val before = (day.get(Calendar.DAY_OF_WEEK) + 5) % 7
        // Rows needed for the offset plus the month's days, rounded up. E.g. a 31-day month
        // starting Sunday needs (6 + 31 + 6) / 7 = 6 rows; a 28-day month starting Monday needs (0
        // + 28 + 6) / 7 = 4.
        val rows = if (scaleEnable) (before + day.getActualMaximum(Calendar.DAY_OF_MONTH) + 6) / 7 else 6
        // Steps back to the Monday that opens the first row, which may fall in the previous month
        // or year.
        day.add(Calendar.DAY_OF_MONTH, -before)
        repeat(rows) {
            val row = LinearLayout(context)
            repeat(7) {
                val y = day.get(Calendar.YEAR)
                val m = day.get(Calendar.MONTH) + 1
                val d = day.get(Calendar.DAY_OF_MONTH)
                // Only the month number is compared, so every day from the neighbouring months
                // counts as overflow.
                val inMonth = m == month
                // Hidden overflow days still take a blank cell, so each row keeps seven columns
                // and the weekdays stay aligned.
                val cell = label(if (inMonth || showOverflowDate) d.toString() else "",
                    if (inMonth) Color.parseColor("#333333") else Color.LTGRAY)
                if (inMonth || showOverflowDate) {
                    adapter?.bindDay(cell, y, m, d)
                    // y, m and d are copied for each cell, so each listener reports its own day
                    // while day keeps advancing.
                    cell.setOnClickListener { onDateClicked?.invoke(it, y, m, d) }
                }
                row.addView(cell, LayoutParams(0, rowHeight, 1f))
                day.add(Calendar.DAY_OF_MONTH, 1)
            }
            days.addView(row)
        }
    }
}
