/*
 * Shows the same dimmed, screen-sized result popup, but an exchangeable flag switches its wording.
 * When true, it reports a total and offers the given money on the button; otherwise it reports a
 * shortfall. onCreate binds the layout, sets the texts, requests an ad for non-VIP users, wires
 * the button and then starts the countdown if the configured time is positive. Either the button
 * or the end of the countdown dismisses the popup and invokes the callback, and the timer is
 * cancelled on dismiss and destroy.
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
class RedFallResultCoinDiffFirstDialog(
    private val activity: Activity,
    private val diffCount: Int,
    private val diffCoin:String,
    private val money:String,
    private val exchangeable:Boolean,
    private val callback: ActionCallback<Unit>,
) :
    CenterPopupView(activity) {

    /**
     * Bound in onCreate; the countdown tick reads it through safe calls.
     */
    var binding: DialogRedDiffCoinResultBinding? = null
    var timer: CountDownTimer? = null
    override fun getImplLayoutId() = R.layout.dialog_red_diff_coin_result

    override fun getMaxWidth() = ScreenUtils.getScreenWidth(AppConstants.app)

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
    }


    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        dialog?.let {
            val params = it.window?.attributes
            // Half-dims the backdrop and makes the window full height before the content is bound.
            params!!.dimAmount = 0.5f
            params.height = FrameLayout.LayoutParams.MATCH_PARENT
            it.window?.attributes = params
            it.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        binding = DataBindingUtil.bind(popupImplView)
        binding?.apply {
            diffCountTv.text = "$diffCount"
            // exchangeable chooses all four changing texts here and in the timer: status, coin
            // label, button label and countdown suffix.
            statusTv.text = if (exchangeable) "共" else "还差"
            diffCoinTv.text = "$diffCoin"
            // The non-exchangeable branch shows a fixed 0.01 amount; money appears only in the
            // exchangeable button text.
            coinTv.text = if (exchangeable)"${ResourceUtils.getString(R.string.jinbi)}可兑换" else "${ResourceUtils.getString(R.string.jinbi)} 可${ResourceUtils.getString(R.string.tixian)}0.01${ResourceUtils.getString(R.string.yuan)}"
            moneyChangeTv.text = if(exchangeable) "可兑换${money}${ResourceUtils.getString(R.string.yuan)}" else "开心收下"
            // 加载广告
            loadAd(
                adContainer,
                BottomADParam(
                    true,
                    "${ResourceUtils.getString(R.string.hongbao)}雨-金额<99.99结果弹窗",
                    ""
                )
            )

            // 点击转换
            moneyChangeTv.click(500) {
                dismiss()
                callback.invoke()
            }

            // Seconds from config become milliseconds, and a null config counts as 0. For example,
            // 3 gives 3000 ms and a visible label, while 0 leaves the label invisible but still
            // taking space, and starts no timer.
            val jumpTime = (AppConfigHolder.appConfig?.auto_jump_time ?: 0) * 1000L
            autoJumpTv.visibility = if (jumpTime <= 0) View.INVISIBLE else View.VISIBLE
            if (jumpTime > 0) {
                startAutoJumpTimer()
            }

        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Cancelling on dismiss keeps a live countdown from updating the label or running the
        // callback a second time.
        timer?.cancel()
    }

    /**
     * VIP users get the container hidden and no ad request. Others get the shared presenter
     * configured from the param and shown into the container.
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

    // 自动跳转定时器
    private fun startAutoJumpTimer() {
        // No null check here; this is reached only from onCreate after a positive value was read.
        val jumpTime = AppConfigHolder.appConfig.auto_jump_time * 1000L
        timer = object : CountDownTimer(jumpTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Whole seconds plus one, so with 1500 ms left the label reads 2s. The suffix
                // follows exchangeable, like the button text.
                binding?.autoJumpTv?.text = "${millisUntilFinished / 1000+1}s自动${if(exchangeable) "兑换" else "跳转"}"
            }

            override fun onFinish() {
                // Same exit as the button: close the popup, then run the callback.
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
