/*
 * Shows a full-screen popup with a coin amount and its exchange value, then calls the callback
 * once the user exchanges or the countdown ends. onCreate dims the window, fills in the texts, and
 * starts the countdown only when the configured time is positive. It also asks loadAd to show an
 * ad in the bottom container. The timer is the only state shared between the click path and the
 * countdown, and both cancel it before dismissing.
 */
package com.ralrolio.common_business.redenveloprain.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.NonNull
import androidx.databinding.DataBindingUtil
import com.ralrolio.common_business.R
import com.ralrolio.common_business.databinding.DialogRedCoinResultBinding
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

/**
 * 落雨结束 金币弹窗
 */
@SuppressLint("ViewConstructor")
class RedFallResultCoinDialog(@param:NonNull private val activity: Activity, @NonNull private val coinAmount: Int,
    @NonNull private val money: String, private val callback: ActionCallback<Unit>
) : CenterPopupView(activity) {

    var binding: DialogRedCoinResultBinding? = null

    var timer: CountDownTimer? = null

    private fun startCountdown() {
        // Seconds from config become milliseconds, so 5 gives a 5000 ms countdown with 1000 ms
        // ticks.
        val time = AppConfigHolder.appConfig.auto_jump_time * 1000L
        timer = object : CountDownTimer(time, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Shows whole seconds rounded up, so 1500 ms left shows "2s".
                binding?.timeTv?.text = "${(millisUntilFinished / 1000) + 1}s自动兑换"
            }

            override fun onFinish() {
                timer?.cancel()
                dismiss()
                // Same result as tapping moneyChangeTv: dismiss, then the callback with no
                // argument.
                callback.invoke()
            }
        }.start()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_red_coin_result
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth(AppConstants.app)
    }

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
    }

    /**
     * VIP users get the container hidden and no ad request. Otherwise the shared presenter is
     * given the param's fields and shows into the container.
     */
    fun loadAd(container: FrameLayout?, param: BottomADParam) {
        if (AppState.isVip()) {
            container?.gone()
            return
        }
        val adPresenter = AdPresenter.getInstance(activity)

        adPresenter.setParams(param.isDialog, param.module_type, param.did)
        adPresenter.show(activity, container)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // Dims what is behind the dialog at half strength and stretches the window to full height.
        dialog?.let {
            val window = it.window
            val lp = window?.attributes
            lp!!.dimAmount = 0.5f
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            it.window?.attributes = lp
            it.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        val binding = DataBindingUtil.bind<DialogRedCoinResultBinding>(contentView)
        this.binding = binding
        binding?.apply {
            moneyTv.text = coinAmount.toString()
            moneyChangeTv.text = "可兑换" + money
            val time = (AppConfigHolder.appConfig?.auto_jump_time
                ?: 0) * 1000L
            // INVISIBLE keeps the label's space in the layout, whereas the withdraw dialog uses
            // GONE.
            timeTv.visibility = if (time <= 0) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
            if (time > 0) {
                startCountdown()
            }
            // The ad request runs on every onCreate, independent of the countdown.
            loadAd(
                ttAdContainer, BottomADParam(
                    true, ResourceUtils.getString(R.string.hongbao) + "雨结果弹窗", ""
                )
            )

            moneyChangeTv.click(500L) {
                timer?.cancel()
                dismiss()
                callback.invoke()
            }
        }
    }

    override fun onShow() {
        super.onShow()
        val params = popupContentView.layoutParams
        params.height = ScreenUtils.getScreenHeight(AppConstants.app) + 100
        popupContentView.layoutParams = params
    }
}
