package com.garrilix.common.event

/** The sign-in reminder was added to the calendar, or removed from it. */
class CalendarRemindEvent(val isAdded: Boolean)
