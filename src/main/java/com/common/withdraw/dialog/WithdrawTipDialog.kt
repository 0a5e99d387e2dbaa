/*
 * Shows a centered, full-width popup that explains why a withdrawal cannot go ahead and picks its
 * texts by type. onCreate dims the window and fills the bound views, and beforeShow stretches the
 * content height. The close icon and the confirm button both dismiss the popup and then pass 0 to
 * callback, so the caller cannot tell which one was tapped.
 */
package com.common.withdraw.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawTipBinding
import com.garrilix.common.app.AppConstants
import unnamed.ScreenUtils
import com.lxj.xpopup.core.CenterPopupView
import unnamed.ResourceUtils
import unnamed.ViewClickAction

/**
 * 提现弹框
 */
@SuppressLint("ViewConstructor")
class WithdrawTipDialog(activity: Activity, private val type: Int, private val callback: ViewClickAction<Int, Unit>) :
    CenterPopupView(activity) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_tip
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth(AppConstants.app)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()

        // Uses the same 0.7 dimming as WithdrawSuccessNewDialog; the flag is required for
        // dimAmount to apply.
        if (dialog != null) {
            val params = dialog?.window?.attributes
            params!!.dimAmount = 0.7f
            dialog?.window?.attributes = params
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        DataBindingUtil.bind<DialogWithdrawTipBinding>(contentView)?.apply {
            // The binding's fixed texts go first, so that the texts set below stay.
            executePendingBindings()

            // A type of 0 selects the texts built from the hongbao and yue strings, and any other
            // value, such as 1, selects the count texts built from the tixian string.
            limitTv.text = if (type == 0) {
                "账户" + ResourceUtils.getString(R.string.hongbao) + ResourceUtils.getString(R.string.yue) + "不足"
            } else {
                "可" + ResourceUtils.getString(R.string.tixian) + "次数不足"
            }

            // Only the non-zero branch splits the tip across two lines, using an embedded newline.
            tipTv.text = if (type == 0) {
                "赚更多" + ResourceUtils.getString(R.string.hongbao) + "再来" + ResourceUtils.getString(R.string.tixian) + "吧~"
            } else {
                "今日“极速" + ResourceUtils.getString(R.string.tixian) + "”次数已\n用完，明日再来" + ResourceUtils.getString(R.string.tixian) + "吧~"
            }
            closeIv.setOnClickListener {
                onNegativeClick(it)
            }
            ensureBtn.setOnClickListener {
                onPositiveClick(it)
            }
        }
    }

    override fun beforeShow() {
        super.beforeShow()
        val params = popupContentView.layoutParams
        // Stretches the content to the screen height plus 100, the same as in the success dialog.
        params.height = (ScreenUtils.getScreenHeight(AppConstants.app)) + 100
        popupContentView.layoutParams = params
    }

    private fun onPositiveClick(view: View) {
        // dismiss runs before callback, so the popup is already closing when the caller handles
        // the result.
        dismiss()
        callback(0)
    }

    private fun onNegativeClick(view: View) {
        dismiss()
        callback(0)
    }

}
