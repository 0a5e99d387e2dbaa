package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.TextView
import com.garrilix.walk.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import unnamed.AppConfigHolder

/** The login-for-cash offer: shows the config's money; withdraw hands it to [onWithdraw], close runs [onClose]. */
@SuppressLint("ViewConstructor")
class TargetWithdrawDialog(
    activity: Activity,
    private val onWithdraw: (String) -> Unit,
    private val onClose: () -> Unit,
) : CenterPopupView(activity) {

    override fun getImplLayoutId() = R.layout.dialog_target_withdraw

    override fun onCreate() {
        super.onCreate()
        val money = AppConfigHolder.appConfig.rta_money.orEmpty()
        findViewById<TextView>(R.id.tv_money).text = money
        findViewById<TextView>(R.id.btn_withdraw).setOnClickListener {
            dismiss()
            onWithdraw(money)
        }
        findViewById<TextView>(R.id.btn_close).setOnClickListener {
            dismiss()
            onClose()
        }
    }

    companion object {
        fun show(activity: Activity, onWithdraw: (String) -> Unit, onClose: () -> Unit) {
            XPopup.Builder(activity).asCustom(TargetWithdrawDialog(activity, onWithdraw, onClose)).show()
        }
    }
}
