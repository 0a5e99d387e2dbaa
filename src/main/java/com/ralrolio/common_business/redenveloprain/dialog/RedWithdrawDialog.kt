/*
 * Shows a centered withdraw popup whose icon depends on the withdraw type and reports the user's
 * choice through the callback. onCreate binds the layout and wires close and confirm, and each
 * path invokes the callback before dismissing.
 */
package com.ralrolio.common_business.redenveloprain.dialog

import android.annotation.SuppressLint
import android.app.Activity
import androidx.databinding.DataBindingUtil
import com.ralrolio.common_business.R
import com.ralrolio.common_business.databinding.DialogRedWithdrawBinding
import com.lxj.xpopup.core.CenterPopupView
import unnamed.ViewClickAction
import unnamed.click

/** [callback] receives 0 when the dialog is closed and 1 when it is confirmed. */
@SuppressLint("ViewConstructor")
class RedWithdrawDialog(activity: Activity, private val withdrawType: Int, private val callback: ViewClickAction<Int, Unit>): CenterPopupView(activity) {

    /**
     * Stays null until onCreate binds the content view.
     */
    var binding: DialogRedWithdrawBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_red_withdraw
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(contentView)
        binding?.let {
            // A withdrawType of 2 selects red_zfb_small; any other value, including 0, falls back
            // to icon_wx.
            val startDrawable = if (withdrawType == 2) R.mipmap.red_zfb_small else R.mipmap.icon_wx
            it.alertText.setCompoundDrawablesRelativeWithIntrinsicBounds(startDrawable, 0, 0, 0)
            it.closeImage.setOnClickListener {
                // Invoked before dismiss, so the callback runs while the popup is still showing.
                callback.invoke(0)
                dismiss()
            }
            // Confirm goes through the debounced click, unlike close, which uses a plain listener.
            it.ensureText.click(500L) {
                callback.invoke(1)
                dismiss()
            }
        }
    }
}
