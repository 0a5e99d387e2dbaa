package com.garrilix.common.app

import android.app.Application

/** What the whole app shares: its Application context, the popups' ad switch, the dialogs' width. */
object AppConstants {
    @JvmStatic
    lateinit var app: Application

    /** A dialog's width in dp. */
    const val DIALOG_WIDTH = 300

    @JvmStatic
    val adController = AdController()

    /** Whether popups hold their banner back for now. */
    class AdController {
        private var suppressed = false

        fun isAdSuppressed() = suppressed

        fun setAdSuppressed(suppressed: Boolean) {
            this.suppressed = suppressed
        }
    }
}
