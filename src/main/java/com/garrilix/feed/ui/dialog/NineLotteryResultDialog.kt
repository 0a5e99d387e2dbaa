/*
 * Result popup for the nine-grid lottery, with a dimmed backdrop, a bottom banner ad, a close
 * button and a "continue" button. lotteryType decides whether the continue button shows the small
 * ad icon and which code is sent to callback. Closing reports 0; continuing reports 1 or 2. Both
 * paths then dismiss the popup. Its height is fixed when it is shown.
 */
package com.garrilix.feed.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.WindowManager
import com.garrilix.base.BaseCenterPopup
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.qcjb.BottomADParam
import unnamed.ScreenUtils
import com.garrilix.feed.R
import com.garrilix.feed.databinding.DialogNineLotteryResultBinding

@SuppressLint("ViewConstructor")
class NineLotteryResultDialog(
    activity: Activity,
    private val lotteryType: Int,
    private val callback: (Int) -> Unit,
) : BaseCenterPopup(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_nine_lottery_result

    override fun getMaxWidth(): Int = ScreenUtils.getDialogWidth(AppConstants.DIALOG_WIDTH)

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // Sets the window dim to 70% and enables dimming behind the popup, so the content
        // underneath is darkened.
        dialog?.let {
            val layoutParams = it.window!!.attributes.apply {
                dimAmount = 0.7f
            }
            it.window?.attributes = layoutParams
            it.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        setBackgroundColor(context.resources.getColor(R.color.color2190A0))
        mDataBind.let { bind ->
            (bind as DialogNineLotteryResultBinding).apply {
                tvContinue.text = "继续抽奖"
                // Types 0 and 2 show the ad icon at the start of the button; type 1 clears it. Any
                // other value leaves the drawables from the layout untouched.
                when (lotteryType) {
                    0 -> tvContinue.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.mipmap.icon_samll_ad,
                        0,
                        0,
                        0
                    )

                    1 -> tvContinue.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                    2 -> tvContinue.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.mipmap.icon_samll_ad,
                        0,
                        0,
                        0
                    )
                }

                // The ad label joins a fixed prefix with the button text, which was just set
                // above, so the label is the same for every lottery type.
                showBottomAd(
                    bind.adContainer,
                    BottomADParam(true, "九宫格-" + tvContinue.text.toString(), "")
                )

                closeIv.setOnClickListener(::onCloseClick)
                tvContinue.setOnClickListener(::onContinueClick)
            }
        }
    }

    /**
     * Closing always reports 0, whatever the lottery type.
     */
    private fun onCloseClick(view: View) {
        callback.invoke(0)
        dismiss()
    }

    private fun onContinueClick(view: View) {
        // Maps type 0 and 2 to code 1 and type 1 to code 2. An unknown type sends nothing but
        // still dismisses.
        when (lotteryType) {
            0 -> {
                callback.invoke(1)
            }

            1 -> {
                callback.invoke(2)
            }

            2 -> {
                callback.invoke(1)
            }
        }
        dismiss()
    }

    override fun onDismiss() {
        super.onDismiss()
    }

    override fun onShow() {
        super.onShow()
        // Height is derived from the width constant plus 100 px. It is set here, after the content
        // view exists, and the params are reassigned so the new height takes effect.
        getPopupContentView().layoutParams.apply {
            height = ScreenUtils.getDialogHeight(AppConstants.DIALOG_WIDTH) + 100
            getPopupContentView().layoutParams = this
        }
    }
}
