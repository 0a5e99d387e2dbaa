/*
 * Shows a full-width red-envelope-rain result popup with a close button and a watch-ad button.
 * onCreate sets a 0.6 dim behind the window and binds the layout to wrap each click in its
 * listener class. onShow stretches the content 100 px taller than the screen. Each button
 * dismisses first and then reports its choice to the callback as an Int.
 */
package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.OldRedFallInfoBean
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogRedFallResultAdBinding
import com.ralrolio.common_business.redenveloprain.dialog.RedFallResultAdCloseClickListener
import com.ralrolio.common_business.redenveloprain.dialog.RedFallResultAdWatchAdClickListener
import unnamed.ScreenUtils
import unnamed.ViewClickAction

@SuppressLint("ViewConstructor")
class RedFallResultAdDialog(
    activity: Activity, redFallInfo: OldRedFallInfoBean,
    private val callback: ViewClickAction<Int, Unit>
) : BaseCenterPopup(activity) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_red_fall_result_ad
    }

    /**
     * The maximum width is the whole screen width, so the popup can span edge to edge.
     */
    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth(AppConstants.app)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        dialog?.let { d ->
            val lp = d.window?.attributes
            // The window's attributes are changed and then written back, and FLAG_DIM_BEHIND turns
            // on the dim.
            lp!!.dimAmount = 0.6f
            d.window?.attributes = lp
            d.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        val binding = DataBindingUtil.bind<DialogRedFallResultAdBinding>(contentView)
        binding?.apply {
            btnClose.setOnClickListener(RedFallResultAdCloseClickListener(this@RedFallResultAdDialog::onCloseClick))
            btnWatchAd.setOnClickListener(RedFallResultAdWatchAdClickListener(this@RedFallResultAdDialog::onWatchAdClick))
        }
    }

    override fun onShow() {
        super.onShow()
        val layoutParams = popupContentView.layoutParams
        // For example, on a 2340 px tall screen the content becomes 2440 px tall.
        layoutParams.height = ScreenUtils.getScreenHeight(AppConstants.app) + 100
        popupContentView.layoutParams = layoutParams
    }

    /**
     * The callback gets 1 for watching the ad and 0 for closing. Both handlers dismiss before they
     * call back.
     */
    private fun onWatchAdClick(v: View) {
        dismiss()
        callback.invoke(1)
    }

    private fun onCloseClick(v: View) {
        dismiss()
        callback.invoke(0)
    }

}
