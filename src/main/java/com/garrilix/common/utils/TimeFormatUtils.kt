package com.garrilix.common.utils

/** Countdown texts from a number of seconds. */
object TimeFormatUtils {
    /** "mm:ss"; null reads as 0. */
    @JvmStatic
    fun formatSeconds(seconds: Long?): String {
        val s = (seconds ?: 0).coerceAtLeast(0)
        return "%02d:%02d".format(s / 60, s % 60)
    }

    /** "HH:mm:ss"; null reads as 0. */
    @JvmStatic
    fun formatDuration(seconds: Long?): String {
        val s = (seconds ?: 0).coerceAtLeast(0)
        return "%02d:%02d:%02d".format(s / 3600, s % 3600 / 60, s % 60)
    }
}
