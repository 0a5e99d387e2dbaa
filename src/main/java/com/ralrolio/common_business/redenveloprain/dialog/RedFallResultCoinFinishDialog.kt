/*
 * Shows the finish result popup: a dimmed, screen-sized window with one number, an ad for non-VIP
 * users and a withdraw button that dismisses the popup and runs the callback. Unlike the two diff
 * dialogs, it has no countdown, so the callback runs only from the button.
 */
package com.ralrolio.common_business.redenveloprain.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.ralrolio.common_business.R
import com.ralrolio.common_business.databinding.DialogRedCoinFinishResultBinding
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.common.app.AppConstants
import com.garrilix.common.app.AppState
import com.garrilix.common.bean.qcjb.BottomADParam
import unnamed.ScreenUtils
import com.lxj.xpopup.core.CenterPopupView
import me.hgj.jetpackmvvm.ext.view.gone
import unnamed.ActionCallback
import unnamed.ResourceUtils
import unnamed.click

@SuppressLint("ViewConstructor")
class RedFallResultCoinFinishDialog(
    private val activity: Activity,
    private val diffCount: Int,
    private val callback: ActionCallback<Unit>,
) :
    CenterPopupView(activity) {

    /**
     * Bound from popupImplView in onCreate and null until then, hence the safe calls.
     */
    var binding: DialogRedCoinFinishResultBinding? = null

    override fun getImplLayoutId() = R.layout.dialog_red_coin_finish_result

    override fun getMaxWidth() = ScreenUtils.getScreenWidth(AppConstants.app)

    /**
     * VIP users get the container hidden and no request. Others get the shared presenter set from
     * isDialog, module_type and did, then shown into the container.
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
            // Half-dims the backdrop and stretches the window to full height before binding.
            params!!.dimAmount = 0.5f
            params.height = FrameLayout.LayoutParams.MATCH_PARENT
            it.window?.attributes = params
            it.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        binding = DataBindingUtil.bind(popupImplView)
        binding?.apply {
            // diffCount is written into the money field as a plain number string.
            moneyTv.text = "$diffCount"
            // 加载广告
            loadAd(
                ttAdContainer,
                BottomADParam(
                    true,
                    "${ResourceUtils.getString(R.string.hongbao)}雨-获取100${ResourceUtils.getString(R.string.yuan)}结果弹窗",
                    ""
                )
            )

            // 点击转换
            withdrawBtn.click(500) {
                // Dismisses first, then runs the callback, in the same order as the other result
                // dialogs.
                dismiss()
                callback.invoke()
            }

        }
    }

    override fun onDismiss() {
        // Only defers to the base class; with no timer, there is nothing to cancel here.
        super.onDismiss()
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
