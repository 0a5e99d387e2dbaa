package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.TextView
import com.garrilix.walk.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

/** A withdrawal of [money] yuan has gone through; OK closes it and runs [onClose]. */
@SuppressLint("ViewConstructor")
class NewWithdrawSuccessDialog(
    activity: Activity,
    private val money: String,
    private val onClose: () -> Unit,
) : CenterPopupView(activity) {

    override fun getImplLayoutId() = R.layout.dialog_home_withdraw_success

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_money).text = context.getString(R.string.withdraw_success_money, money)
        findViewById<TextView>(R.id.btn_ok).setOnClickListener {
            dismiss()
            onClose()
        }
    }

    companion object {
        /** [scene] and [withdrawType] say where the withdrawal came from and where it was paid. */
        fun show(activity: Activity, money: String, scene: Int, withdrawType: Int, onClose: () -> Unit) {
            XPopup.Builder(activity).asCustom(NewWithdrawSuccessDialog(activity, money, onClose)).show()
        }
    }
}
