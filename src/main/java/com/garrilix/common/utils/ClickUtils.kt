package com.garrilix.common.utils

import android.os.SystemClock

/** Lets a click through only when the last accepted one of the same key is long enough ago. */
object ClickUtils {
    private val lastClicks = HashMap<String, Long>()

    /** True when the click is accepted: no accepted click of [key] in the last [intervalMs]. */
    @JvmStatic
    @JvmOverloads
    fun isFastClick(key: String = "", intervalMs: Long = 500): Boolean {
        val now = SystemClock.elapsedRealtime()
        val last = lastClicks[key]
        if (last != null && now - last < intervalMs) return false
        lastClicks[key] = now
        return true
    }

    /** Forgets every click, so the next one is accepted. */
    @JvmStatic
    fun reset() = lastClicks.clear()
}
