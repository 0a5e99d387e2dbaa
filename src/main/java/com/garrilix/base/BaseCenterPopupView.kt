package com.garrilix.base

import com.garrilix.common.app.AppState
import com.lxj.xpopup.core.CenterPopupView

/**
 * Keeps AppState's no-popup flag false from ড় until ఌ has completed.
 */
open class BaseCenterPopupView protected constructor() : CenterPopupView(null) {
    override fun `ড়`() {
        AppState.setNoPopupShowing(false)
        super.`ড়`()

    }

    override fun ఌ() {
        super.ఌ()
        AppState.setNoPopupShowing(true)
    }

}
