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

    /** True when no other click of the app's pages was accepted in the last 500 ms. */
    @JvmStatic
    fun canClick(): Boolean = isFastClick("canClick")

    /** True when no ad was asked for in the last second. */
    @JvmStatic
    fun isAdReady(): Boolean = isFastClick("adReady", 1000)

    /** Forgets every click, so the next one is accepted. */
    @JvmStatic
    fun reset() = lastClicks.clear()
}
