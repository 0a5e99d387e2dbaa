package com.garrilix.common.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** Hears the network come and go and tells its callback. */
class NetworkReceiver : BroadcastReceiver() {
    private var callback: (() -> Unit)? = null

    fun setCallback(callback: () -> Unit) {
        this.callback = callback
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        callback?.invoke()
    }
}
