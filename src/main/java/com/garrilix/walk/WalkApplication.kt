package com.garrilix.walk

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.garrilix.common.app.AppConstants
import com.garrilix.common.app.appViewModel
import com.garrilix.common.app.eventViewModel
import com.garrilix.common.receiver.BatteryChangingReceiver

open class WalkApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        AppConstants.app = this
        ARouter.init(this)
        ARouter.getInstance().addRouteGroup(RouteTable())
        // Each charging start or stop, and each new battery level, reaches the pages through the app's view models.
        BatteryChangingReceiver().apply {
            setCallback {
                appViewModel.chargingState.value = it
                eventViewModel.chargeStateEvent.value = it
            }
            register(this@WalkApplication)
        }
    }
}
