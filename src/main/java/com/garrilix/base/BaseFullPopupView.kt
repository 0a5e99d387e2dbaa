package com.garrilix.base

import android.content.Context

import com.garrilix.common.app.AppState
import com.lxj.xpopup.impl.FullScreenPopupView

/**
 * Same flag handling as BaseCenterPopupView: false before onCreate, true again after onDismiss.
 */
open class BaseFullPopupView(context: Context) : FullScreenPopupView(context) {


    override fun onCreate() {
        AppState.setNoPopupShowing(false)
        super.onCreate()
    }

    override fun onDismiss() {
        super.onDismiss()
        AppState.setNoPopupShowing(true)
    }

}
