/*
 * Shows a centered hint popup with an ad and an OK button that runs the caller's Runnable and then
 * dismisses. Only the companion factory builds it, because the constructor is protected.
 */
package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.FrameLayout

import com.garrilix.ad.msdk.helper.ADHelper
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.walk.R

import unnamed.AdPositionParams
import unnamed.ResourceUtils

/**
 * 充电奖励提示弹窗
 */
@SuppressLint("ViewConstructor")
class ChargeRewardHintDialog protected constructor(activity: Activity) : BaseCenterPopupView(context = activity) {

    companion object {
        /** Shows the hint; [onOk] runs when it is confirmed. */
        fun show(activity: Activity, onOk: Runnable): ChargeRewardHintDialog = ChargeRewardHintDialog(activity).apply {
            // Both lateinit fields are assigned before show(), because onCreate reads activity to
            // load the ad, and an unset lateinit throws when read.
            this.activity = activity
            okCallback = onOk
            show()
        }
    }

    private lateinit var activity: Activity
    private lateinit var okCallback: Runnable

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_charge_reawrd_hint
    }

    override fun getPopupWidth(): Int {
        return 0
    }

    override fun getPopupHeight(): Int {
        return 0
    }

    override fun onCreate() {
        super.onCreate()

        // The ad slot is tagged with a position string built from a fixed prefix, the localized
        // jinbi resource and a fixed suffix.
        ADHelper.showAd(
            activity,
            findViewById<FrameLayout>(R.id.fl_ad_container),
            AdPositionParams(
                position = "充电赚" + ResourceUtils.getString(R.string.jinbi) + "弹窗底部"
            )
        )

        findViewById<View>(R.id.ok_btn).setOnClickListener { onOkClicked(it) }
    }

    private fun onOkClicked(view: View) {
        okCallback.run()

        dismiss()
    }
}
