/*
 * Popup that shows how many more group red packets are needed before withdrawal, with a progress
 * bar and a banner ad below. The confirm image changes with isAdPlan. Confirm runs confirmCallback
 * and then closes; the close button only closes.
 */
package com.garrilix.feed.ui.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.garrilix.ad.msdk.presenter.BannerAdPresenter
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.feed.R

class ADPlanRedPaperDialog(
    context: Context,
    private val current: Int,
    private val total: Int,
    private val isAdPlan: Boolean?,
    private val confirmCallback: () -> Unit
) : BaseCenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_ad_plan_red_paper

    override fun onCreate() {
        super.onCreate()
        findViewById<AppCompatImageView>(R.id.ivConfirm).apply {
            setImageResource(
                if (isAdPlan == true) R.drawable.ic_ad_plan_button
                else R.drawable.ic_zero_red_button
            )
            setOnClickListener(::onConfirmClick)
        }
        findViewById<AppCompatImageView>(R.id.ivClose).setOnClickListener(::onCloseClick)
        // Remaining count is total minus current; for example, total 5 and current 2 gives 3.
        findViewById<TextView>(R.id.tvContent).text = "再领${total - current}个群红包后可提现"
        // Integer percentage: 2 of 5 gives 2*100/5 = 40. A total of zero would throw a division
        // error.
        findViewById<ProgressBar>(R.id.progressBar).progress = current * 100 / total
        loadAd(findViewById(R.id.flAd))
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        // The callback runs before this dismiss; the helper's callback may also dismiss the same
        // popup.
        confirmCallback.invoke()
        dismiss()
    }

    private fun loadAd(adContainer: FrameLayout) {
        // The cast requires the popup to be built with an Activity context, as the withdraw helper
        // does.
        val activity = context as Activity
        BannerAdPresenter(activity).apply {
            setAdParams(1, "提现任务未满足弹窗")
            show(adContainer, activity)
        }
    }
}
