/*
 * Popup shown when the red-packet balance is zero, with a banner ad loaded into its ad container.
 * isAdPlan chooses the confirm image. Confirm runs confirmCallback and then closes; close only
 * dismisses.
 */
package com.garrilix.feed.ui.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.garrilix.ad.msdk.presenter.BannerAdPresenter
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.feed.R

class ZeroRedPaperDialog(
    context: Context,
    private val isAdPlan: Boolean?,
    private val confirmCallback: () -> Unit
) : BaseCenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_zero_red_paper

    override fun onCreate() {
        super.onCreate()
        findViewById<AppCompatImageView>(R.id.ivConfirm).apply {
            // Only an explicit true selects the ad-plan button; false or null use the zero-balance
            // image.
            setImageResource(
                if (isAdPlan == true) R.drawable.ic_ad_plan_button
                else R.drawable.ic_zero_red_button
            )
            setOnClickListener(::onConfirmClick)
        }
        findViewById<AppCompatImageView>(R.id.ivClose).setOnClickListener(::onCloseClick)
        loadAd(findViewById(R.id.flAd))
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        // The callback runs before dismiss, so its work, such as a page jump, starts while the
        // popup is still open.
        confirmCallback.invoke()
        dismiss()
    }

    private fun loadAd(adContainer: FrameLayout) {
        // The cast requires an Activity context; the banner presenter is given both this Activity
        // and the container.
        val activity = context as Activity
        BannerAdPresenter(activity).apply {
            setAdParams(1, "红包余额0元弹窗")
            show(adContainer, activity)
        }
    }
}
