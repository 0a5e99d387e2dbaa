/*
 * Shows a centered popup about party time, with a title chosen by type. onCreate starts an ad for
 * non-VIP users, registers closeIv, cancelIv and submitIv with onClick, and sets titleTv. Each
 * click runs one callback and then dismisses the popup.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.app.AppState
import unnamed.ActionCallback

/**
 * type 1 selects the single-line title; the default 0 and any other value select the two-line one.
 */
@SuppressLint("ViewConstructor")
class AnswerLotteryPdRetainDialog(
    context: Context,
    val type : Int = 0,
    private val cancelCallback : ActionCallback<Unit>,
    private val submitCallback : ActionCallback<Unit>,
) : BaseCenterPopupView(context), View.OnClickListener {
    /**
     * Skipped for VIP users or when the layout lacks adContainerFly; the container's context must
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
        return R.layout.dialog_answer_lottery_retain_pd
    }


    /**
     * closeIv and submitIv both run submitCallback, so closing the popup counts as submitting;
     * only cancelIv runs cancelCallback. Every registered click then dismisses.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.submitIv -> {
                submitCallback()
            }
            R.id.closeIv -> {
                submitCallback()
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

        findViewById<TextView?>(R.id.titleTv)?.run {
            text = if (type == 1){
                "派对时间还未结束噢！"
            }else{
                "此时关闭将会视为放弃\n派对时间哦！"
            }
        }


    }

}
