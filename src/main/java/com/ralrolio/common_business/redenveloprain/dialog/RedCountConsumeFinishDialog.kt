/*
 * A full-screen centred popup that lets the user either close it, reported to callback as 0, or go
 * on, reported as 1. Going on happens through the open button or through an automatic countdown
 * when the remote config sets auto_jump_time above zero. In onCreate it dims the background, binds
 * its layout, puts an ad into ttAdContainer for non-VIP users, wires the buttons and may start the
 * timer. The timer field is shared between the button handlers, the countdown and the lifecycle
 * hooks, which cancel it when the popup is dismissed or destroyed.
 */
package com.ralrolio.common_business.redenveloprain.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.ralrolio.common_business.R
import com.ralrolio.common_business.databinding.DialogRedCountConsumeFinishBinding
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.common.app.AppConstants
import com.garrilix.common.app.AppState
import com.garrilix.common.bean.qcjb.BottomADParam
import unnamed.ScreenUtils
import com.lxj.xpopup.core.CenterPopupView
import me.hgj.jetpackmvvm.ext.view.gone
import unnamed.AppConfigHolder
import unnamed.ResourceUtils

@SuppressLint("ViewConstructor")
class RedCountConsumeFinishDialog(private val activity: Activity, private val callback: (Int) -> Unit) :
    CenterPopupView(activity) {
    var timer: CountDownTimer? = null
    var binding: DialogRedCountConsumeFinishBinding? = null
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_red_count_consume_finish
    }

    /**
     * Allows a width up to the full screen width.
     */
    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth(AppConstants.app)
    }

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
    }

    /**
     * VIP users see no ad because the container is simply hidden. Otherwise the activity's
     * AdPresenter gets the dialog flag, module_type and did from feedParam, then shows the ad into
     * container, which may be null.
     */
    fun loadAd(container: FrameLayout?, feedParam: BottomADParam) {
        if (AppState.isVip()) {
            container?.gone()
            return
        }
        val adPresenter = AdPresenter.getInstance(activity)
        adPresenter.setParams(feedParam.isDialog, feedParam.module_type, feedParam.did)
        adPresenter.show(activity, container)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        dialog?.apply {
            val lp: WindowManager.LayoutParams = window?.attributes!!
            lp.dimAmount = 0.7f
            window?.attributes = lp
            window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        setBackgroundColor(context.resources.getColor(R.color.color2190A0))
        // binding stays null if binding the content view yields nothing, and every use below goes
        // through a safe call.
        binding = DataBindingUtil.bind(contentView)

        binding?.apply {
            loadAd(ttAdContainer, BottomADParam(true,ResourceUtils.getString(R.string.hongbao) + "雨二次报名",""))

            closeIv.setOnClickListener {
                dismiss()
                callback.invoke(0)
            }

            openNewBtn.setOnClickListener {
                dismiss()
                timer?.cancel()
                callback.invoke(1)
            }

            // Converts seconds to milliseconds, treating a missing config as 0. For example, 3
            // becomes 3000 ms and shows the countdown; 0 or less hides timeTv and skips the timer.
            val aloneJumpTime = (AppConfigHolder.appConfig?.auto_jump_time ?: 0) * 1000L
            timeTv.visibility = if (aloneJumpTime <= 0) View.GONE else View.VISIBLE
            if (aloneJumpTime > 0) startAutoJumpTimer()
        }

    }

    override fun onDismiss() {
        super.onDismiss()
        timer?.cancel()
    }

    override fun onShow() {
        super.onShow()
        val params: ViewGroup.LayoutParams = popupContentView.getLayoutParams()
        // Makes the content 100 px taller than the screen, set once the popup has been shown.
        params.height =
            ScreenUtils.getScreenHeight(AppConstants.app) + 100 // 把弹窗高度设置为全屏高度
        popupContentView.setLayoutParams(params)
    }

    /**
     * Recomputes the duration from the config and counts down in one-second steps. Each tick shows
     * the whole seconds left plus one, so 800 ms left reads 1. When time runs out it dismisses and
     * reports 1, like tapping openNewBtn.
     */
    private fun startAutoJumpTimer() {
        val aloneJumpTime = (AppConfigHolder.appConfig?.auto_jump_time ?: 0) * 1000L
        timer = object : CountDownTimer(aloneJumpTime, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                binding?.timeTv?.text = "${millisUntilFinished / 1000 + 1}S后自动开启"
            }

            override fun onFinish() {
                timer?.cancel()
                dismiss()
                callback.invoke(1)
            }
        }.apply {
            start()
        }
    }
}
