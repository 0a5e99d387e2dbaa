/*
 * Shows a centered popup with a money amount and two buttons that both just dismiss it. The
 * callback is fired from onDismiss rather than from the buttons, so it runs however the popup is
 * closed, whether by confirm, close, or any other dismissal.
 */
package com.ralrolio.common_business.ninelottery_zfb.dialog

import android.annotation.SuppressLint
import android.app.Activity
import androidx.databinding.DataBindingUtil
import com.ralrolio.common_business.R
import com.ralrolio.common_business.databinding.DialogNineWithdrawSuccessBinding
import com.garrilix.common.app.AppConstants
import com.lxj.xpopup.core.CenterPopupView
import unnamed.DensityUtils
import unnamed.SingleClick

@SuppressLint("ViewConstructor")
class NineLotteryWithdrawSuccessDialog(
    activity: Activity, private val money: String, private val callback: () -> Unit
) : CenterPopupView(activity) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_nine_withdraw_success
    }

    override fun getMaxWidth(): Int {
        return DensityUtils.dpToPxInt(AppConstants.DIALOG_WIDTH)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()

        val binding = DataBindingUtil.bind<DialogNineWithdrawSuccessBinding>(contentView)
        if (binding != null) {
            // The amount string is shown exactly as passed in, with no formatting.
            binding.tvMoney.text = money

            binding.btnConfirm.setOnClickListener @SingleClick {
                dismiss()
            }

            //关闭弹窗
            binding.btnClose.setOnClickListener @SingleClick {
                dismiss()
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Runs after the base dismissal handling, for every dismissal path.
        callback.invoke()
    }

}
