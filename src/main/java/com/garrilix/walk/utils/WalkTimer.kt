package com.garrilix.walk.utils

import android.os.Handler
import android.os.Looper

/** A repeating task on the main thread; scheduling again replaces the running one. */
class WalkTimer {
    private val handler = Handler(Looper.getMainLooper())
    private var tick: Runnable? = null

    /** Runs [task] after [delay] ms, then every [period] ms until [stop]. */
    fun schedule(delay: Long, period: Long, task: () -> Unit) {
        stop()
        val next = object : Runnable {
            override fun run() {
                task()
                handler.postDelayed(this, period)
            }
        }
        tick = next
        handler.postDelayed(next, delay)
    }

    fun stop() {
        tick?.let(handler::removeCallbacks)
        tick = null
    }
}
