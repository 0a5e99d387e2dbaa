/*
 * Shows the first withdrawal's account notice with the waiting amount, in a centred popup as wide
 * as the screen. Close dismisses it and reports 0; confirm dismisses it and reports 1 through the
 * woven, debounced listener.
 */
package com.ralrolio.common_business.redenveloprain.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.garrilix.common.app.AppConstants
import com.lxj.xpopup.core.CenterPopupView
import com.ralrolio.common_business.R
import com.ralrolio.common_business.databinding.DialogRedWaitFirstWithdrawBinding
import unnamed.ScreenUtils
import unnamed.ViewClickAction

/** The first withdrawal's account notice with the money waiting, [money]; [callback] hears 0 (closed) or 1 (confirmed). */
@SuppressLint("ViewConstructor")
class RedWaitFirstWithdrawDialog(
    activity: Activity,
    private val money: String,
    private val callback: ViewClickAction<Int, Unit>,
) : CenterPopupView(activity) {

    override fun getImplLayoutId() = R.layout.dialog_red_wait_first_withdraw

    override fun getMaxWidth() = ScreenUtils.getScreenWidth(AppConstants.app)

    override fun onCreate() {
        super.onCreate()
        // If contentView carries no data binding, bind returns null and onCreate stops here: the
        // amount stays unset and neither button is wired. The binding is not kept, since the views
        // below are found by id.
        DataBindingUtil.bind<DialogRedWaitFirstWithdrawBinding>(contentView) ?: return
        // money is written as given, with no formatting or check for an empty string.
        contentView.findViewById<TextView>(R.id.top_text_tv).text = money
        contentView.findViewById<View>(R.id.close_iv).setOnClickListener {
            dismiss()
            callback.invoke(0)
        }
        // Confirm passes the 500 ms woven check before it reports 1; close reports 0 directly.
        contentView.findViewById<View>(R.id.ensure_tv).setOnClickListener(RedWaitFirstWithdrawEnsureClickListener {
            dismiss()
            callback.invoke(1)
        })
    }
}
