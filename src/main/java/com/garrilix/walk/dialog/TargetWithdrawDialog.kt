package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.TextView
import com.garrilix.common.network.ApiHelper
import com.garrilix.common.network.mvvm.ApiCallback
import com.garrilix.common.utils.ToastUtils
import com.garrilix.walk.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import unnamed.AppConfigHolder

/** The login-for-cash offer: shows the config's money; withdraw hands the backend's payout to [onWithdraw], close runs [onClose]. */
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
        // The backend pays the RTA cash, as after the sign-in page's Alipay sign-in; a refusal closes the offer.
        findViewById<TextView>(R.id.btn_withdraw).setOnClickListener {
            ApiHelper.getApi(this).rtaWithdraw(ApiCallback({
                AppConfigHolder.appConfig.setRta_is_tx(true)
                dismiss()
                onWithdraw(it.money.orEmpty())
            }) {
                ToastUtils.showToast(it)
                dismiss()
                onClose()
            })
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
