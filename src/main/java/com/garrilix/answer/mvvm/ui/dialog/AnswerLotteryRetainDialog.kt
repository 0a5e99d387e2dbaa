/*
 * Shows a centered retain popup with a fixed layout and an ad for non-VIP users. onCreate loads
 * the ad and registers closeIv, cancelIv and submitIv with onClick, which runs one callback per
 * click and then dismisses.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogAnswerLotteryRetainBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.app.AppState
import unnamed.ActionCallback

/**
 * Callbacks are taken cancel first, then submit, so positional callers must match that order.
 */
@SuppressLint("ViewConstructor")
class AnswerLotteryRetainDialog(
    context: Context,
    private val cancelCallback : ActionCallback<Unit>,
    private val submitCallback : ActionCallback<Unit>,
) : BaseCenterPopupView(context), View.OnClickListener {
    /**
     * Skipped for VIP users or when the layout has no adContainerFly; the container's context must
     * be an Activity for the cast to succeed.
     */
    private fun showAd() {
        if (AppState.isVip()) {
            return
        }
        //加载广告
        val adContainerView = findViewById<FrameLayout?>(R.id.adContainerFly)
        if (adContainerView != null) {
            AdPresenter.getInstance(adContainerView.context as Activity)
                .show(adContainerView.context as Activity, adContainerView)
        }
    }

    override fun getImplLayoutId(): Int {
        DialogAnswerLotteryRetainBinding.inflate(LayoutInflater.from(context))
        return R.layout.dialog_answer_lottery_retain
    }


    /**
     * Unlike the party-time popup, closeIv here runs cancelCallback, so both closeIv and cancelIv
     * cancel and only submitIv submits; every registered click then dismisses.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.submitIv -> {
                submitCallback()
            }
            R.id.closeIv -> {
                cancelCallback()
            }
            R.id.cancelIv -> {
                cancelCallback()
            }
        }
        dismiss()
    }

    override fun onCreate() {
        super.onCreate()
        showAd()
        findViewById<ImageView>(R.id.closeIv)?.setOnClickListener(this)
        findViewById<ImageView>(R.id.cancelIv)?.setOnClickListener(this)
        findViewById<View>(R.id.submitIv)?.setOnClickListener(this)
    }

}
