/*
 * A full-screen centred popup that gives the user two exits and reports the choice through
 * callback. Tapping the close icon reports 0; tapping the open button, or letting an optional
 * countdown run out, reports 1. onCreate dims the window, binds the layout and loads an ad unless
 * the user is VIP. It then wires both buttons and, when the remote config gives a positive
 * auto_jump_time, starts a timer that writes the seconds left into timeTv. The click handlers and
 * lifecycle hooks share the timer field, and onDismiss and onDestroy cancel it so the countdown
 * stops once the popup goes away.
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
import com.ralrolio.common_business.databinding.DialogRedActivityFinishBinding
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
class RedActivityFinishDialog(private val activity: Activity, private val callback: (Int) -> Unit) :
    CenterPopupView(activity) {
    var timer: CountDownTimer? = null
    var binding: DialogRedActivityFinishBinding? = null
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_red_activity_finish
    }

    /**
     * Lets the popup grow as wide as the whole screen.
     */
    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth(AppConstants.app)
    }

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
    }

    /**
     * For VIP users the container is hidden and no ad is requested. Otherwise the AdPresenter for
     * this activity is configured from feedParam's dialog flag, module_type and did, then shown
     * into container, which may be null.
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
        binding = DataBindingUtil.bind(contentView)

        binding?.apply {
            loadAd(adContainer, BottomADParam(true,  ResourceUtils.getString(R.string.hongbao) + "雨二次报名",""))
            closeIv.setOnClickListener {
                dismiss()
                callback.invoke(0)
            }

            openNewBtn.setOnClickListener {
                dismiss()
                timer?.cancel()
                callback.invoke(1)
            }
            // auto_jump_time is in seconds and a missing config counts as 0. For example, 5 gives
            // 5000 ms, while null, 0 or a negative value hides timeTv and starts no timer.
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
        // Adds 100 px beyond the screen height. It is applied in onShow, after the popup is
        // displayed, by replacing the content view's layout params.
        params.height =
            ScreenUtils.getScreenHeight(AppConstants.app) + 100 // 把弹窗高度设置为全屏高度
        popupContentView.setLayoutParams(params)
    }

    /**
     * Reads the config again instead of reusing the value computed in onCreate, and ticks once a
     * second. The label rounds up, so 2400 ms left shows 3. onFinish reports 1, the same as a tap
     * on openNewBtn.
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
