/*
 * Shows a full-screen popup with two buttons. Each button closes the popup and then reports the
 * user's choice to the callback: 0 for the left button and 1 for the right. At creation the host
 * dialog window is dimmed behind, then data binding is attached to the inflated content view.
 */
package com.ralrolio.common_business.ninelottery_zfb.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.ralrolio.common_business.R
import com.ralrolio.common_business.databinding.DialogNineLotteryCloseBinding
import com.garrilix.common.app.AppConstants
import com.lxj.xpopup.impl.FullScreenPopupView
import unnamed.DensityUtils
import unnamed.SingleClick

@SuppressLint("ViewConstructor")
class NineLotteryCloseDialog(
    activity: Activity, private val callback: (Int) -> Unit
) : FullScreenPopupView(activity) {

    var binding: DialogNineLotteryCloseBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_nine_lottery_close
    }

    override fun getMaxWidth(): Int {
        return DensityUtils.dpToPxInt(AppConstants.DIALOG_WIDTH)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()

        // Dims whatever lies behind the window at 0.7; Android applies dimAmount only while
        // FLAG_DIM_BEHIND is set, so both steps are needed.
        if (dialog != null) {
            val attributes = dialog?.window?.attributes
            attributes!!.dimAmount = 0.7f
            dialog?.window?.attributes = attributes
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        // The binding stays null if the content view has no data-binding layout, and then no click
        // handlers are set.
        binding = DataBindingUtil.bind(contentView)
        binding?.let {
            it.btnLeft.setOnClickListener @SingleClick {
                // The popup is dismissed before the callback runs, so the callback runs while the
                // popup is already closing.
                dismiss()
                callback.invoke(0)
            }

            it.btnRight.setOnClickListener @SingleClick {
                dismiss()
                callback.invoke(1)
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
    }
}
