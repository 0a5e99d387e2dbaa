package com.garrilix.common.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.garrilix.common.utils.BatteryUtils

/** Listens to the system's battery broadcasts and reports whether the phone charges: first at once, then on each change. */
class BatteryChangingReceiver : BroadcastReceiver() {
    private var onChange: ((Boolean) -> Unit)? = null
    private var charging: Boolean? = null

    /** [callback] hears the state at once if it is known already. */
    fun setCallback(callback: (Boolean) -> Unit) {
        onChange = callback
        charging?.let(callback)
    }

    fun register(context: Context) {
        context.applicationContext.registerReceiver(this, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    }

    override fun onReceive(context: Context, intent: Intent) {
        val now = BatteryUtils.isCharging(intent)
        if (now == charging) return
        charging = now
        onChange?.invoke(now)
    }
}
