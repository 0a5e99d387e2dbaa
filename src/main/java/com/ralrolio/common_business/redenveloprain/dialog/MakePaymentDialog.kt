/*
 * Popup that shows the payout amount and its destination and reports which button was pressed.
 * Each button's woven listener decides whether its lambda runs. The lambda dismisses the popup,
 * then tells the callback the choice.
 */
package com.ralrolio.common_business.redenveloprain.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.garrilix.common.app.AppConstants
import com.lxj.xpopup.core.CenterPopupView
import com.ralrolio.common_business.R
import unnamed.ResourceUtils
import unnamed.ScreenUtils
import unnamed.ViewClickAction

/** The payout to confirm: [money] to the account of [withdrawType] (2 Alipay). [callback] hears 0 (closed) or 1 (confirmed). */
@SuppressLint("ViewConstructor")
class MakePaymentDialog(
    activity: Activity,
    private val money: String,
    private val withdrawType: Int,
    private val callback: ViewClickAction<Int, Unit>,
) : CenterPopupView(activity) {

    override fun getImplLayoutId() = R.layout.dialog_make_payment

    /**
     * Lets the popup grow to the full screen width.
     */
    override fun getMaxWidth() = ScreenUtils.getScreenWidth(AppConstants.app)

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // Money is shown as passed, with the yuan suffix appended and no formatting.
        contentView.findViewById<TextView>(R.id.tv_pay_amount).text = money + ResourceUtils.getString(R.string.yuan)
        // Only withdrawType 2 picks the first label; every other value gets the second.
        contentView.findViewById<TextView>(R.id.tv_pay_account).text =
            "${ResourceUtils.getString(R.string.dakuan)}到${if (withdrawType == 2) "支付宝" else "微信"}"
        // Dismissal comes before the callback, so the callback runs as the popup closes.
        contentView.findViewById<View>(R.id.close_iv).setOnClickListener(MakePaymentCloseClickListener {
            dismiss()
            callback.invoke(0)
        })
        // Same order as close: dismiss first, then report 1.
        contentView.findViewById<View>(R.id.ensure_tv).setOnClickListener(MakePaymentEnsureClickListener {
            dismiss()
            callback.invoke(1)
        })
    }
}
