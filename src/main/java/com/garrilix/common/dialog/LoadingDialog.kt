/*
 * Builds a loading dialog in code with no layout file: a padded vertical panel with a spinner
 * above the message. The two flags decide whether Back or a tap outside closes it.
 */
package com.garrilix.common.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/** A spinner with a message, shown while something loads. */
class LoadingDialog(
    context: Context,
    message: String,
    cancelable: Boolean,
    cancelOnTouchOutside: Boolean,
) : Dialog(context) {
    init {
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(48, 36, 48, 36)
            // An alpha of 200 out of 255 leaves the black panel slightly see-through; the padding
            // values are raw pixels, not dp.
            setBackgroundColor(Color.argb(200, 0, 0, 0))
            addView(ProgressBar(context))
            addView(TextView(context).apply {
                text = message
                setTextColor(Color.WHITE)
            })
        }
        setContentView(content)
        // Clearing the window's own background leaves only the dark panel visible, with no default
        // dialog frame drawn around it.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(cancelable)
        setCanceledOnTouchOutside(cancelOnTouchOutside)
    }
}
