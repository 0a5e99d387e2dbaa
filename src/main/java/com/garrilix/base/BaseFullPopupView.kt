package com.garrilix.base

import android.content.Context

import com.garrilix.common.app.AppState
import com.lxj.xpopup.impl.FullScreenPopupView

/**
 * Same flag handling as BaseCenterPopupView: false before ড«, true again after ఌ.
 */
open class BaseFullPopupView(context: Context) : FullScreenPopupView(context) {


    override fun `ড়`() {
        AppState.setNoPopupShowing(false)
        super.`ড়`()
    }

    override fun ఌ() {
        super.ఌ()
        AppState.setNoPopupShowing(true)
    }

}
