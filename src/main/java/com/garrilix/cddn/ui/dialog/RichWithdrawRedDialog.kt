package com.garrilix.cddn.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.TextView
import com.garrilix.walk.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

/**
 * The web page's red packet: the money got, the page's extra text, and the withdraw and privilege
 * prices; closing it (or [closeDialog]) runs the page's close callback.
 */
@SuppressLint("ViewConstructor")
class RichWithdrawRedDialog(
    activity: Activity,
    private val money: String,
    private val extraText: String,
    private val withdrawPrice: Float,
    private val privilegePrice: Float,
    private val onClose: () -> Unit,
) : CenterPopupView(activity) {

    override fun getImplLayoutId() = R.layout.dialog_rich_withdraw_red

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvMoney).text = "+$money"
        findViewById<TextView>(R.id.tvExtra).text = extraText
        findViewById<TextView>(R.id.tvPrice).text = "提现价${withdrawPrice}元  特权价${privilegePrice}元"
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener { dismiss() }
    }

    override fun onDismiss() {
        super.onDismiss()
        if (shown === this) shown = null
        onClose()
    }

    companion object {
        private var shown: RichWithdrawRedDialog? = null

        @JvmStatic
        fun show(activity: Activity, money: String, extraText: String, withdrawPrice: Float, privilegePrice: Float, onClose: () -> Unit) {
            val dialog = RichWithdrawRedDialog(activity, money, extraText, withdrawPrice, privilegePrice, onClose)
            shown = dialog
            XPopup.Builder(activity).dismissOnTouchOutside(false).asCustom(dialog).show()
        }

        /** Closes the red packet now showing, if any. */
        @JvmStatic
        fun closeDialog() {
            shown?.dismiss()
        }
    }
}
