package com.garrilix.common.app

import android.app.Application

/** What the whole app shares: its Application context, whether a chain of steps is under way, the popups' ad switch, the dialogs' width. */
object AppConstants {
    @JvmStatic
    lateinit var app: Application

    /** The tone lists label their button 设置/取消 (they set the charging tone), not 播放/暂停. */
    @JvmStatic
    fun isShowSetLabels() = true

    /** Debug builds let outside SDKs log more; this build is a release. */
    const val isDebug = false

    /** True while a withdrawal step waits on an outside answer (binding, captcha). */
    private var busy = false

    @JvmStatic
    fun isBusy() = busy

    @JvmStatic
    fun setBusy(value: Boolean) {
        busy = value
    }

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
