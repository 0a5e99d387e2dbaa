package com.garrilix.common.utils

import unnamed.SpUtils
import unnamed.TimeUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * How often today the ad after added lives has shown. Its key, kept under "KEY_CP_AD_LIFE", is today's date
 * and the count, e.g. "2025-12-16_3".
 */
object AdLifeUtils {
    private fun today() = SimpleDateFormat(TimeUtils.DATE, Locale.US).format(Date())

    private fun shownToday(): Int {
        val key = SpUtils.getString("KEY_CP_AD_LIFE")
        return if (key.startsWith(today() + "_")) key.substringAfter('_').toIntOrNull() ?: 0 else 0
    }

    /** True once the ad has shown [max] times today. */
    @JvmStatic
    fun isLifeAdLimited(max: Int) = shownToday() >= max

    /** The key to keep once the ad shows once more. */
    @JvmStatic
    fun getLifeAdKey() = "${today()}_${shownToday() + 1}"
}
