/*
 * Shows a centered popup that confirms a withdrawal. The companion `show` builds it through XPopup
 * at full screen size. `onCreate` then binds the layout, tidies the amount, requests a bottom ad
 * unless the user is VIP, and fills the tip, reminder and amount texts from `withdrawType` and
 * `scene`. Layout clicks reach the inner `Controller` through the binding's `click` variable.
 * Every click dismisses the popup and passes a Boolean to `closeListener`.
 */
package com.ralrolio.common_business.ninelottery.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.ralrolio.common_business.R
import com.ralrolio.common_business.databinding.DialogNewTwoWithdrawSuccessCommonBinding
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.common.app.AppState
import com.garrilix.common.bean.qcjb.BottomADParam
import unnamed.ScreenUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

import unnamed.ActivityChecker
import unnamed.PerfectTime
import unnamed.ResourceUtils

/**
 * Describe: 提现成功弹窗
 *
 */
@SuppressLint("ViewConstructor")
class NewTwoWithdrawSuccessDialog constructor(
    private val mActivity: Activity,
    private var amount: String?,
    private var withdrawType: Int?,
    private val scene: Int,
    private val imageResId: Int,
    private val closeListener: (Boolean) -> Unit,
) :
    CenterPopupView(mActivity) {


    /**
     * Stays null until `onCreate` binds `popupImplView`; every use goes through `?.`, so calls
     * made before then do nothing.
     */
    private var binding: DialogNewTwoWithdrawSuccessCommonBinding? = null


    companion object {
        fun show(
            mActivity: Activity,
            amount: String?,
            withdrawType: Int?,
            scene: Int,
            imageResId: Int,
            closeListener: (Boolean) -> Unit
        ) {
            // Sets the maximum width and height to the full screen, so the custom layout may grow
            // up to screen size.
            XPopup.Builder(mActivity).let {
                it.maxWidth(ScreenUtils.getScreenWidth(mActivity))
                it.maxHeight(ScreenUtils.getScreenHeight(mActivity))
                val view = NewTwoWithdrawSuccessDialog(
                    mActivity = mActivity,
                    amount = amount,
                    withdrawType = withdrawType,
                    scene = scene,
                    imageResId = imageResId,
                ) {
                    closeListener(it)
                }
                // Registers the view with the builder's settings; this has to happen before
                // `show()` displays it.
                it.asCustom(view)
                view.show()
                onShown(view)
            }
        }

        @JvmStatic
        fun onShown(baseDialog: BasePopupView?) {}
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_new_two_withdraw_success_common

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        // Only the exact string "0" is rewritten, to "0.00"; other values such as "0.0" pass
        // through unchanged.
        if (TextUtils.equals(amount, "0")) {
            amount = "0.00"
        }
        loadAd(
            binding?.adContainer,
            BottomADParam(
                true,
                ResourceUtils.getString(R.string.tixian) + "成功弹窗底部",
                ""
            )
        )
        binding?.let {
            it.click = Controller()
            it.imageRes = imageResId
            // A `withdrawType` of 1 picks the Alipay wording; null or any other value gets the
            // generic payout message.
            it.tvTip.text = if (withdrawType == 1) {
                "请注意支付宝${ResourceUtils.getString(R.string.daozhang)}信息，" +
                        "\n预计1小时内${ResourceUtils.getString(R.string.daozhang)}！"
            } else {
                "系统已${ResourceUtils.getString(R.string.dakuan)}，" +
                        "\n1小时内${ResourceUtils.getString(R.string.daozhang)}，请注意查收！"
            }

            // Scene 4 shows the `continue_earn` string passed through `convertText`; every other
            // scene shows the fixed reminder text.
            it.tvRemind.text = if (scene == 4) {
                ResourceUtils.convertText(mActivity.getString(R.string.continue_earn))
            } else {
                "提醒我明日继续领"
            }
        }

        // Runs after `binding` is assigned, because `updateAmountText` does nothing while it is
        // null.
        updateAmountText()
    }

    /** The clicks of the withdraw-success layouts: confirm and close. */
    interface WithdrawSuccessCallback {
        fun onConfirm()
        fun onClose()
    }

    /**
     * Assigned to the binding's `click` variable, so the layout's confirm and close handlers land
     * in `confirm()` and `close()`.
     */
    inner class Controller : WithdrawSuccessCallback {
        override fun onConfirm() = confirm()

        override fun onClose() = close()


        /**
         * 关闭弹窗
         */
        @PerfectTime
        fun close() {
            // Dismisses first, then tells the caller `false`, the same result a confirm outside
            // the special case gives.
            dismiss()
            closeListener.invoke(false)
        }


        /**
         * 确定弹窗
         */
        @PerfectTime
        fun confirm() {
            dismiss()
            // Only scene 0 with `ActivityChecker`'s check returning false reports `true`. For
            // example, scene 0 with a passing check reports `false`, and scene 4 always reports
            // `false`.
            if (scene == 0 && !(ActivityChecker.instance.check(mActivity))) {
                closeListener.invoke(true)
            } else {
                closeListener.invoke(false)
            }

        }
    }


    @SuppressLint("SetTextI18n")
    private fun updateAmountText() {
        binding?.let {
            if (withdrawType == 1) {
                it.ivWithdrawCertificate.gone()
                it.tvAmount.text = "+$amount"
            } else {
                it.ivWithdrawCertificate.visible()
                // The spans cover only the final character, index `length - 1`. With "0.00" and a
                // one-character unit, that is index 4. The span sets a 27dp size (the `true` flag
                // means dip units) and the red color.
                val string = "$amount${ResourceUtils.getString(R.string.yuan)}"
                val spanYe =
                    SpannableString(string).apply {
                        setSpan(
                            AbsoluteSizeSpan(27, true),
                            string.length - 1,
                            string.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        setSpan(
                            ForegroundColorSpan(mActivity.getColor(R.color.color_F73F33)),
                            string.length - 1,
                            string.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                it.tvAmount.text = spanYe
            }
        }
    }

    /**
     * 加载底部广告控件
     */
    fun loadAd(
        adLayout: FrameLayout?,
        param: BottomADParam
    ) {
        // VIP users get no ad request and the container is hidden. Otherwise the presenter
        // receives the param's `isDialog`, `module_type` and `did` before `show` draws into
        // `adLayout`.
        if (!(AppState.isVip())) {
            //请求广告
            val adPresenter = AdPresenter.getInstance(mActivity)
            adPresenter.setParams(
                param.isDialog,
                param.module_type,
                param.did
            )
            adPresenter.show(
                mActivity,
                adLayout
            )
        } else {
            adLayout?.gone()
        }
    }
}
