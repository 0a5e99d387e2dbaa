package com.garrilix.common.bean.walk

/** Posted on each battery broadcast whose status changed: [isBatteryChanging] while plugged in (BatteryManager.EXTRA_PLUGGED), [status] a BatteryManager.BATTERY_STATUS_*. */
class BatteryChangeEvent(val isBatteryChanging: Boolean, val status: Int)
