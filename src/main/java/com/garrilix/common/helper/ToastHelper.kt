/*
 * Shows toasts on the application context, so a caller needs no Activity.
 */
package com.garrilix.common.helper

import android.widget.Toast
import com.garrilix.common.app.AppConstants

/** Short toasts; [longTime] shows one longer. */
object ToastHelper {
    @JvmStatic
    @JvmOverloads
    fun show(message: String?, longTime: Boolean = false) {
        // A null or empty message shows nothing.
        if (message.isNullOrEmpty()) return
        Toast.makeText(AppConstants.app, message, if (longTime) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }
}
