package com.garrilix.common.app

import android.app.Application

/** What the whole app shares: its Application context. */
object AppConstants {
    @JvmStatic
    lateinit var app: Application
}
