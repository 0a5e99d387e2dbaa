package com.garrilix.feed.ui.dialog

import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.updateLayoutParams
import com.garrilix.common.app.AppConstants
import com.garrilix.common.base.BaseCenterPopupView
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.feed.R
import com.garrilix.feed.databinding.DialogWithdrawRedResultBinding
import unnamed.onDebounceClick

/**
 * Passes a null context to the base class; the constructor is protected, so only subclasses can
 * create it.
 */
open class WithdrawRedResultDialog protected constructor() : BaseCenterPopupView(null) {

    /**
     * text and both callbacks must be set before onCreate and dismissal, or an
     * UninitializedPropertyAccessException is thrown.
     */
    private lateinit var text: String
    private lateinit var continueCallback: () -> Unit
    private lateinit var dismissCallback: () -> Unit

    override fun getImplLayoutId(): Int = R.layout.dialog_withdraw_red_result

    override fun getMaxWidth(): Int = ScreenUtils.getDialogWidth(AppConstants.DIALOG_SIZE)

    override fun onCreate() {
        super.onCreate()
        popupDialog?.let {
            val layoutParams = it.window!!.attributes.apply {
                dimAmount = 0.7f
            }
            it.window?.attributes = layoutParams
            it.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        (mDataBind as DialogWithdrawRedResultBinding).apply {
            tvAmount.text = text
            // Text longer than 4 characters gets 40sp size, no lift and a 30dp top margin.
            // Otherwise it gets 63sp, a 6dp lift and a 14dp margin. For example, "0.30" (4
            // characters) uses the large style.
            ivBg.translationY = -ScreenUtils.dp2px(
                context,
                if (text.length > 4) {
                    0f
                } else {
                    6f
                }
            ).toFloat()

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

            closeIv.onDebounceClick {
                dismiss()
            }
            continueTv.onDebounceClick {
                // Dismissal also fires dismissCallback through onDismiss, so continuing triggers
                // both callbacks.
                dismiss()
                continueCallback.invoke()
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        dismissCallback.invoke()
    }
}
