/*
 * Shows a centered, full-width popup that reports a withdrawal amount and a new task, then passes
 * the user's choice back to the caller. The popup library calls onCreate to dim the window and
 * fill the bound views from the constructor values. It then calls beforeShow, which stretches the
 * content height. Each button dismisses the popup before calling resultCallback: continue passes 1
 * and close passes 0.
 */
package com.common.withdraw.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Html
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawSuccessNewBinding
import com.garrilix.common.app.AppConstants
import unnamed.ScreenUtils
import com.lxj.xpopup.core.CenterPopupView
import unnamed.ResourceUtils
import unnamed.ViewClickAction

/**
 * 提现弹框
 */
@SuppressLint("ViewConstructor")
class WithdrawSuccessNewDialog(
    activity: Activity,
    private val money: Float,
    private val type: Int,
    private val content: String?,
    private val subtitle: String?,
    private val resultCallback: ViewClickAction<Int, Unit>,
) : CenterPopupView(activity) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_success_new
    }

    override fun getMaxWidth(): Int {
        // Returning the screen width lets the popup span the whole screen width rather than a
        // narrower default limit.
        return ScreenUtils.getScreenWidth(AppConstants.app)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()

        // Dims the content behind the popup window to 0.7; dimAmount only has an effect when
        // FLAG_DIM_BEHIND is also set.
        if (dialog != null) {
            val params = dialog?.window?.attributes
            params!!.dimAmount = 0.7f
            dialog?.window?.attributes = params
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        DataBindingUtil.bind<DialogWithdrawSuccessNewBinding>(contentView)?.apply {
            // The binding's fixed texts go first, so that the texts set below stay.
            executePendingBindings()
            Log.e("dialog_debug", "moneyTv:" + moneyTv)
            // Kotlin formats a Float with a decimal part, so a money of 1f shows as +1.0 and 0.3f
            // shows as +0.3.
            moneyTv.text = "+${money}"
            titleTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (type == 2) R.mipmap.icon_success_zfb else R.mipmap.icon_success_wx,
                0,
                0,
                0
            )
            // content is placed into HTML after a line break, so any markup in it is rendered, and
            // a null content appears as the text null.
            taskTv.text = Html.fromHtml("收到一个新的" + ResourceUtils.getString(R.string.tixian) + "任务<br>$content")
            hintTv.text = subtitle
            closeIv.setOnClickListener { onNegativeClick(it) }
            continueBtn.setOnClickListener {
                onPositiveClick(it)
            }
        }
    }

    override fun beforeShow() {
        super.beforeShow()
        val params = popupContentView.layoutParams
        // Sets the content height to the screen height plus 100, so the content reaches past the
        // bottom edge of the screen.
        params.height = (ScreenUtils.getScreenHeight(AppConstants.app)) + 100
        popupContentView.layoutParams = params
    }

    private fun onPositiveClick(view: View) {
        dismiss()
        resultCallback(1)
    }

    private fun onNegativeClick(view: View) {
        dismiss()
        resultCallback(0)
    }

}
