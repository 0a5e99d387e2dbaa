package com.garrilix.common.utils

import android.app.Activity
import com.garrilix.common.dialog.LoadingDialog
import com.lxj.xpopup.XPopup

/** The one loading dialog a page shows while it waits for an answer. */
object DialogUtils {
    private var loading: LoadingDialog? = null

    @JvmStatic
    fun showLoading(activity: Activity, message: String) {
        dismiss()
        if (activity.isFinishing) return
        loading = LoadingDialog(activity, message, false, false).apply { show() }
    }

    @JvmStatic
    fun dismiss() {
        loading?.takeIf { it.isShowing }?.dismiss()
        loading = null
    }

    /** A popup builder for [activity], the options set by the caller. */
    @JvmStatic
    fun createBuilder(activity: Activity): XPopup.Builder = XPopup.Builder(activity)
}
