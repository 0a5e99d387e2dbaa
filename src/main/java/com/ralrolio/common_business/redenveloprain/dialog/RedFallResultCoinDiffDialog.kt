/*
 * Shows a dimmed, screen-sized popup with a count, a coin amount, an optional ad and a button that
 * closes the popup and runs the callback. onCreate fills the bound layout, requests the ad unless
 * the user is VIP, and starts a countdown when the configured auto-jump time is positive. When the
 * countdown finishes it takes the same exit as the button. The timer field is shared with the
 * dismiss and destroy hooks, which cancel it.
 */
package com.ralrolio.common_business.redenveloprain.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.ralrolio.common_business.R
import com.ralrolio.common_business.databinding.DialogRedDiffCoinResultBinding
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.common.app.AppConstants
import com.garrilix.common.app.AppState
import com.garrilix.common.bean.qcjb.BottomADParam
import unnamed.ScreenUtils
import com.lxj.xpopup.core.CenterPopupView
import me.hgj.jetpackmvvm.ext.view.gone
import unnamed.ActionCallback
import unnamed.AppConfigHolder
import unnamed.ResourceUtils
import unnamed.click

@SuppressLint("ViewConstructor")
class RedFallResultCoinDiffDialog(
    private val activity: Activity,
    private val diffCount: Int,
    private val diffCoin:String,
    private val callback: ActionCallback<Unit>,
) :
    CenterPopupView(activity) {

    /**
     * Bound from popupImplView in onCreate and null before that, so later reads use safe calls.
     */
    var binding: DialogRedDiffCoinResultBinding? = null
    /**
     * Assigned only when the auto-jump time is positive; otherwise it stays null and the cancels
     * do nothing.
     */
    var timer: CountDownTimer? = null
    override fun getImplLayoutId() = R.layout.dialog_red_diff_coin_result

    override fun getMaxWidth() = ScreenUtils.getScreenWidth(AppConstants.app)

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
    }

    /**
     * VIP users get the container hidden and no request. Otherwise the shared presenter is set
     * from the param fields and then shown into the container.
     */
    fun loadAd(adFl: FrameLayout?, param: BottomADParam) {
        if (AppState.isVip()) {
            adFl?.gone()
            return
        }
        val mAdPresenter = AdPresenter.getInstance(activity)
        mAdPresenter.setParams(param.isDialog, param.module_type, param.did)
        mAdPresenter.show(activity, adFl)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        dialog?.let {
            val params = it.window?.attributes
            // Half-dims the backdrop and stretches the window to full height.
            params!!.dimAmount = 0.5f
            params.height = FrameLayout.LayoutParams.MATCH_PARENT
            it.window?.attributes = params
            it.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        binding = DataBindingUtil.bind(popupImplView)
        binding?.apply {
            diffCountTv.text = "$diffCount"
            diffCoinTv.text = "$diffCoin"
            // 加载广告
            loadAd(
                adContainer,
                BottomADParam(
                    true,
                    "${ResourceUtils.getString(R.string.hongbao)}雨-金额>=99.99结果弹窗",
                    ""
                )
            )

            // Config seconds become milliseconds, and a missing config counts as 0. For example, 5
            // gives 5000 ms. A value of 0 makes the label invisible, though it still takes its
            // space, and starts no timer.
            val jumpTime = (AppConfigHolder.appConfig?.auto_jump_time ?: 0) * 1000L
            autoJumpTv.visibility = if (jumpTime <= 0) View.INVISIBLE else View.VISIBLE
            if (jumpTime > 0) {
                startAutoJumpTimer()
            }

            // 点击转换
            moneyChangeTv.click(500) {
                dismiss()
                callback.invoke()
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Stops a running countdown once the popup is dismissed, so it no longer updates the label
        // or runs the callback again.
        timer?.cancel()
    }

    // 自动跳转定时器
    private fun startAutoJumpTimer() {
        // Reads the config without a null check; it is reached only after onCreate found a
        // positive value.
        val jumpTime = AppConfigHolder.appConfig.auto_jump_time * 1000L
        timer = object : CountDownTimer(jumpTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division floors, so the +1 shows the second in progress: with 2500 ms
                // left the label reads 3s.
                binding?.autoJumpTv?.text = "${millisUntilFinished / 1000+1}s自动兑换"
            }

            override fun onFinish() {
                timer?.cancel()
                dismiss()
                callback.invoke()
            }
        }.start()
    }

    override fun onShow() {
        super.onShow()
        val contentView = popupContentView
        val lp = contentView.layoutParams
        // 内容高度设为屏幕高度加100
        lp.height = ScreenUtils.getScreenHeight(AppConstants.app) + 100
        contentView.layoutParams = lp
    }
}
