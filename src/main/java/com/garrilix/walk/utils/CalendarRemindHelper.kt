package com.garrilix.walk.utils

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.provider.CalendarContract
import com.garrilix.common.event.CalendarRemindEvent
import org.greenrobot.eventbus.EventBus
import unnamed.SpUtils
import java.util.Calendar
import java.util.TimeZone

/**
 * The daily sign-in reminder: an event in the phone's calendar for tomorrow, and whether the reminder is on.
 * A change is kept and posted as a [CalendarRemindEvent] for the switches that show it.
 */
class CalendarRemindHelper {
    /** Turns reminder [id] on (writing tomorrow's 9:00 event to calendar 1, with an alarm) or off; [listener] is not used. */
    fun setRemind(id: Int, activity: Activity, listener: Any?, enabled: Boolean) {
        if (enabled) {
            val start = Calendar.getInstance().apply {
                add(Calendar.DAY_OF_YEAR, 1)
                set(Calendar.HOUR_OF_DAY, 9)
                set(Calendar.MINUTE, 0)
            }.timeInMillis
            val event = ContentValues().apply {
                put(CalendarContract.Events.CALENDAR_ID, 1)
                put(CalendarContract.Events.TITLE, "签到领红包")
                put(CalendarContract.Events.DTSTART, start)
                put(CalendarContract.Events.DTEND, start + 10 * 60 * 1000)
                put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
            }
            val uri = runCatching { activity.contentResolver.insert(CalendarContract.Events.CONTENT_URI, event) }.getOrNull()
            if (uri != null) {
                val reminder = ContentValues().apply {
                    put(CalendarContract.Reminders.EVENT_ID, uri.lastPathSegment?.toLongOrNull())
                    put(CalendarContract.Reminders.MINUTES, 0)
                    put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
                }
                runCatching { activity.contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder) }
            }
        }
        SpUtils.putBoolean(KEY_REMIND, enabled)
        SpUtils.putInt(KEY_REMIND_ID, id)
        EventBus.getDefault().post(CalendarRemindEvent(enabled))
    }

    companion object {
        private const val KEY_REMIND = "KEY_SIGN_CALENDAR_REMIND"
        private const val KEY_REMIND_ID = "KEY_SIGN_CALENDAR_REMIND_ID"

        @JvmStatic
        fun isRemindEnabled(context: Context): Boolean = SpUtils.getBoolean(KEY_REMIND)
    }
}
