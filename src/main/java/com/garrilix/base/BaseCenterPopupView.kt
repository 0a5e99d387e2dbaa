package com.garrilix.base

import android.app.Activity
import com.garrilix.common.app.AppState
import com.lxj.xpopup.core.CenterPopupView

/**
 * Keeps AppState's no-popup flag false from onCreate until onDismiss has completed.
 */
open class BaseCenterPopupView protected constructor(activity: Activity) : CenterPopupView(activity) {
    override fun onCreate() {
        AppState.setNoPopupShowing(false)
        super.onCreate()

    }

    override fun onDismiss() {
        super.onDismiss()
        AppState.setNoPopupShowing(true)
    }

}
