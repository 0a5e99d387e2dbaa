package com.garrilix.common.utils

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

/** The battery as the system's last ACTION_BATTERY_CHANGED broadcast (a sticky one) and BatteryManager tell it. */
object BatteryUtils {

    private fun batteryIntent(context: Context): Intent? =
        context.applicationContext.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))

    private fun extra(context: Context, name: String): Int = batteryIntent(context)?.getIntExtra(name, 0) ?: 0

    /** Charging, or plugged in and full. */
    @JvmStatic
    fun isCharging(intent: Intent?): Boolean {
        val status = intent?.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
    }

    @JvmStatic
    fun isCharging(context: Context): Boolean = isCharging(batteryIntent(context))

    /** The level in percent (0-100). */
    @JvmStatic
    fun getBatteryLevel(context: Context): Int {
        val intent = batteryIntent(context) ?: return 0
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
        return if (scale > 0) intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / scale else 0
    }

    /** The scale the level is counted in (100 unless the system says otherwise). */
    @JvmStatic
    fun getBatteryScale(context: Context): Int = batteryIntent(context)?.getIntExtra(BatteryManager.EXTRA_SCALE, 100) ?: 100

    /** The battery's condition in words (良好, 过热 ...). */
    @JvmStatic
    fun getBatteryStatus(context: Context): String = when (extra(context, BatteryManager.EXTRA_HEALTH)) {
        BatteryManager.BATTERY_HEALTH_GOOD -> "良好"
        BatteryManager.BATTERY_HEALTH_OVERHEAT -> "过热"
        BatteryManager.BATTERY_HEALTH_COLD -> "过冷"
        BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> "电压过高"
        BatteryManager.BATTERY_HEALTH_DEAD, BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE -> "异常"
        else -> "未知"
    }

    /** Millivolts. */
    @JvmStatic
    fun getVoltage(context: Context): Int = extra(context, BatteryManager.EXTRA_VOLTAGE)

    /** Tenths of a degree Celsius. */
    @JvmStatic
    fun getTemperature(context: Context): Int = extra(context, BatteryManager.EXTRA_TEMPERATURE)

    /** The full capacity in mAh, from the charge left (BatteryManager's charge counter, µAh) and the level; 0 if unknown. */
    @JvmStatic
    fun getCapacity(context: Context): Double {
        val manager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        val chargeLeft = manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER)
        val level = getBatteryLevel(context)
        return if (chargeLeft > 0 && level > 0) chargeLeft / 1000.0 * 100 / level else 0.0
    }
}
