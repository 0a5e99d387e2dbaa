package com.garrilix.common.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import com.common.ct.bean.ResetMusicEvent
import com.garrilix.common.bean.walk.BatteryChangeEvent
import com.garrilix.common.utils.BatteryUtils
import org.greenrobot.eventbus.EventBus
import unnamed.AudioPlayer
import unnamed.SpUtils

/**
 * Listens to the system's battery broadcasts and reports whether the phone charges: first at once, then on each change
 * of it or of the battery level.
 * Each change of plug or status is posted as a BatteryChangeEvent, and plugging in, unplugging and a full battery
 * play the tone the tone pages saved for that event.
 */
class BatteryChangingReceiver : BroadcastReceiver() {
    private var onChange: ((Boolean) -> Unit)? = null
    private var charging: Boolean? = null
    private var level = -1
    private var plugged: Boolean? = null
    private var status = -1

    /** [callback] hears the state at once if it is known already. */
    fun setCallback(callback: (Boolean) -> Unit) {
        onChange = callback
        charging?.let(callback)
    }

    fun register(context: Context) {
        context.applicationContext.registerReceiver(this, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    }

    override fun onReceive(context: Context, intent: Intent) {
        onBattery(intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0, intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1))
        val now = BatteryUtils.isCharging(intent)
        val nowLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        if (now == charging && nowLevel == level) return
        charging = now
        level = nowLevel
        onChange?.invoke(now)
    }

    /** The first report only sets the state: it is no event. */
    private fun onBattery(nowPlugged: Boolean, nowStatus: Int) {
        val was = plugged
        val wasStatus = status
        if (was == nowPlugged && wasStatus == nowStatus) return
        plugged = nowPlugged
        status = nowStatus
        EventBus.getDefault().post(BatteryChangeEvent(nowPlugged, nowStatus))
        val tone = when {
            was == null -> return
            !was && nowPlugged -> SpUtils.getString("BATTERY_CHARGING_CONNECT_VOICE").ifEmpty { SpUtils.getString("BATTERY_CHARGING_VOICE") }
            was && !nowPlugged -> SpUtils.getString("BATTERY_CHARGING_DISCONNECT_VOICE")
            nowPlugged && nowStatus == BatteryManager.BATTERY_STATUS_FULL -> SpUtils.getString("BATTERY_CHARGING_FULL_VOICE")
            else -> return
        }
        if (tone.isEmpty()) return
        // The lists' previews share this player: their playing rows are cleared.
        AudioPlayer.obtain().apply {
            source = tone
            start()
        }
        EventBus.getDefault().post(ResetMusicEvent())
    }
}
