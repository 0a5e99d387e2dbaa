package com.garrilix.walk

import android.app.Application
import com.garrilix.common.app.AppConstants

class WalkApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        AppConstants.app = this
    }
}
