/*
 * Shows a withdrawn amount in a dimmed popup. The text size, top margin and background offset are
 * chosen from the amount string's length. Close only dismisses. Continue dismisses and then runs
 * continueCallback. Every dismissal, on either path, ends in onDismiss, which runs
 * dismissCallback.
 */
package com.garrilix.feed.ui.dialog

import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.updateLayoutParams
import com.garrilix.common.app.AppConstants
import android.app.Activity
import com.garrilix.base.BaseCenterPopup
import unnamed.ScreenUtils
import com.garrilix.feed.R
import com.garrilix.feed.databinding.DialogWithdrawRedResultBinding
import unnamed.onDebouncedClick

/** The amount withdrawn, [text]; continue runs [continueCallback], and every dismissal [dismissCallback]. */
open class WithdrawRedResultDialog(
    activity: Activity,
    private val text: String,
    private val continueCallback: () -> Unit,
    private val dismissCallback: () -> Unit,
) : BaseCenterPopup(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_withdraw_red_result

    override fun getMaxWidth(): Int = ScreenUtils.getDialogWidth(AppConstants.DIALOG_WIDTH)

    override fun onCreate() {
        super.onCreate()
        // Sets the window dim to 70% and enables dimming behind the popup.
        dialog?.let {
            val layoutParams = it.window!!.attributes.apply {
                dimAmount = 0.7f
            }
            it.window?.attributes = layoutParams
            it.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        (mDataBind as DialogWithdrawRedResultBinding).apply {
            tvAmount.text = text
            // Amounts longer than four characters keep the background in place. Shorter ones shift
            // it up 6 dp, to match the larger text set below.
            ivBg.translationY = -ScreenUtils.dp2px(
                context,
                if (text.length > 4) {
                    0f
                } else {
                    6f
                }
            ).toFloat()

            // For example, "12.34" (5 characters) gets 40 sp text with a 30 dp top margin, while
            // "0.5" gets 63 sp with a 14 dp margin.
            tvAmount.textSize = if (text.length > 4) {
                40f
            } else 63f

            tvAmount.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = ScreenUtils.dp2px(
                    context,
                    if (text.length > 4) {
                        30f
                    } else {
                        14f
                    }
                )
            }

            closeIv.onDebouncedClick {
                dismiss()
            }
            // Continue both dismisses and runs continueCallback, so dismissCallback also fires on
            // this path.
            continueTv.onDebouncedClick {
                dismiss()
                continueCallback.invoke()
            }
        }
    }

    /**
     * Any dismissal, including close and continue, reaches this override and reports through
     * dismissCallback.
     */
    override fun onDismiss() {
        super.onDismiss()
        dismissCallback.invoke()
    }
}
