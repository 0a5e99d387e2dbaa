/*
 * Shows the money waiting to be withdrawn in a centred popup as wide as the screen. Close
 * dismisses it and reports 0; confirm dismisses it and reports 1 after the woven listener's
 * debounce.
 */
package com.ralrolio.common_business.redenveloprain.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.garrilix.common.app.AppConstants
import com.lxj.xpopup.core.CenterPopupView
import com.ralrolio.common_business.R
import com.ralrolio.common_business.databinding.DialogRedWaitWithdrawBinding
import unnamed.ScreenUtils
import unnamed.ViewClickAction

/** The money waiting to be withdrawn, [money], close to the 100 yuan payout; [callback] hears 0 (closed) or 1 (confirmed). */
@SuppressLint("ViewConstructor")
class RedWaitWithdrawDialog(
    activity: Activity,
    private val money: String,
    private val callback: ViewClickAction<Int, Unit>,
) : CenterPopupView(activity) {

    override fun getImplLayoutId() = R.layout.dialog_red_wait_withdraw

    override fun getMaxWidth() = ScreenUtils.getScreenWidth(AppConstants.app)

    override fun onCreate() {
        super.onCreate()
        // A null binding ends onCreate before anything is set or wired. When the binding exists,
        // it supplies both buttons, while the amount's TextView is still looked up by id.
        val binding = DataBindingUtil.bind<DialogRedWaitWithdrawBinding>(contentView) ?: return
        contentView.findViewById<TextView>(R.id.top_text_tv).text = money
        binding.closeImage.setOnClickListener {
            dismiss()
            callback.invoke(0)
        }
        // The woven listener's 500 ms check guards confirm; the close image reports 0 on every
        // tap.
        binding.ensureText.setOnClickListener(RedWaitWithdrawEnsureClickListener {
            dismiss()
            callback.invoke(1)
        })
    }
}
