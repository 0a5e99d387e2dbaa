/*
 * Exposes methods to JavaScript in a WebView page for withdrawals, rewarded ads, a return to the
 * home tab and a red-packet dialog. Each bridged call moves onto the UI thread, because the
 * WebView invokes JavascriptInterface methods on its own background thread. Results go back to the
 * page by loading a javascript: URL that calls a page function. The Gson instance and
 * WithdrawHelper live in the companion object, so all instances share them, and each new instance
 * re-attaches the helper to its own activity and fragment.
 */
package com.garrilix.cddn.interfaces

import android.app.Activity
import android.webkit.JavascriptInterface
import android.webkit.WebView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.Gson
import com.garrilix.ad.msdk.helper.ADHelper
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.cddn.ui.dialog.RichWithdrawRedDialog
import com.garrilix.cddn.withdraw.WithdrawHelper
import com.garrilix.common.bean.tx.NWithdrawInfoBean
import com.garrilix.common.bean.walk.HomeViewPageEvent
import com.garrilix.common.webview.BaseJsInterface

import org.greenrobot.eventbus.EventBus

import unnamed.AdLog

/**
 * mActivity must be a FragmentActivity; the casts in init and goWithdraw throw otherwise.
 */
class RichManJsInterface(
    private val mActivity: Activity,
    private val mFragment: Fragment,
    private val mWebView: WebView
) : BaseJsInterface(mActivity) {

    companion object {
        private val gson by lazy {
            Gson()
        }

        /**
         * Created on first access and shared by all instances for the lifetime of the process.
         */
        private val withdrawHelper by lazy {
            WithdrawHelper.init()
        }
    }

    init {
        withdrawHelper.attach(mActivity as FragmentActivity, mFragment)
    }

    @JavascriptInterface
    fun goWithdraw(withdrawInfo: String) {
        AdLog.d("RichManJsInterface", "goWithdraw called withdrawInfo=$withdrawInfo")
        ThreadUtils.runOnUiThread {
            // Malformed JSON yields null through runCatching, and the call then ends silently
            // without sending any withdrawResult to the page.
            val withdrawInfoBean =
                kotlin.runCatching {
                    gson.fromJson(withdrawInfo, NWithdrawInfoBean::class.java)
                }.getOrNull()
            withdrawInfoBean ?: return@runOnUiThread
            withdrawHelper.withdraw(
                mActivity as FragmentActivity,
                mFragment,
                withdrawInfoBean
            ) { result, data ->
                AdLog.d("RichManJsInterface", "withdrawResult called")
                // 转义后再拼入 JS 字符串字面量
                val safeData = data?.replace("\\", "\\\\")?.replace("'", "\\'")
                // Backslashes are doubled before quotes are escaped, because otherwise the
                // backslash added for a quote would itself be doubled; a'b becomes a\'b. A null
                // data value is interpolated as the text null.
                mWebView.loadUrl("javascript:withdrawResult('${safeData}')")
            }

        }
    }

    @JavascriptInterface
    fun watchReward(moduleType: String) {
        AdLog.d("RichManJsInterface", "watchReward called")
        ThreadUtils.runOnUiThread {
            // The page receives rewardResult with '1' for a granted reward, '2' for a skip and
            // '-1' for a failure.
            ADHelper.showRewardAd(mActivity,
                moduleType,
                object : BestInterFullRewardAdPresenter.RewardAdListener() {
                    override fun onRewardSuccess(adId: Int, moduleType: String) {
                        AdLog.d("RichManJsInterface", "rewardResult success")
                        mWebView.loadUrl("javascript:rewardResult('1')")
                    }

                    override fun skip(adId: Int) {
                        AdLog.d("RichManJsInterface", "rewardResult skip")
                        mWebView.loadUrl("javascript:rewardResult('2')")
                    }

                    override fun onRewardFailed(adId: Int) {
                        AdLog.d("RichManJsInterface", "rewardResult failed")
                        mWebView.loadUrl("javascript:rewardResult('-1')")
                    }
                })
        }

    }

    @JavascriptInterface
    fun switchToHome() {
        AdLog.d("RichManJsInterface", "switchToHome called")
        ThreadUtils.runOnUiThread {
            // Only posts the event; switching pages is left to whatever subscribes to
            // HomeViewPageEvent on the default bus.
            EventBus.getDefault().post(HomeViewPageEvent(HomeViewPageEvent.HOME_MAIN_PAGE))
        }
    }

    @JavascriptInterface
    fun showWithdrawRedDialog(
        getMoney: String,
        extraMoneyText: String,
        withdrawPrice: Float,
        privilegePrice: Float
    ) {
        AdLog.d(
            "RichManJsInterface",
            "showWithdrawRedDialog called $getMoney  $extraMoneyText $withdrawPrice $privilegePrice"
        )
        ThreadUtils.runOnUiThread {
            // The bridge converts JavaScript numbers to Float. When the dialog invokes the
            // trailing lambda, it calls the page's closeWithdrawRed.
            RichWithdrawRedDialog.show(
                mActivity,
                getMoney,
                extraMoneyText,
                withdrawPrice,
                privilegePrice
            ) {
                AdLog.d("RichManJsInterface", "closeWithdrawRed called")
                mWebView.loadUrl("javascript:closeWithdrawRed()")
            }
        }
    }

    @JavascriptInterface
    fun closeRedOnDelay() {
        AdLog.d("RichManJsInterface", "closeRedOnDelay called")
        ThreadUtils.runOnUiThread {
            // Closes through RichWithdrawRedDialog's static closeDialog, so it needs no reference
            // to the dialog opened by showWithdrawRedDialog.
            RichWithdrawRedDialog.closeDialog()
        }
    }
}
