/*
 * Shows a withdrawal result: the payment icon, two tip lines, the amount and one action button,
 * plus a bottom ad for non-VIP users. The button has three modes, picked in priority order. A big
 * withdrawal opens a customer-feedback web page. Otherwise, if the reminder is off and the result
 * asks for it, a first tap turns on the calendar reminder and keeps the dialog open. In every
 * other case the button reports 0 through the callback and dismisses. `reminderChecked` is the
 * state these branches share.
 */
package com.garrilix.walk.dialogk

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppState
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.walk.R
import com.garrilix.walk.utils.CalendarRemindHelper
import unnamed.ClickReporter
import unnamed.ResourceUtils
import unnamed.ViewClickAction

@SuppressLint("ViewConstructor")
class KNewTxSuccessDialog(
    private val activity: Activity,
    dataBean: WithdrawResult,
    callback: ViewClickAction<in Int, Unit>
) : BaseCenterPopup(activity) {
    private val withdrawResult = dataBean
    private val resultCallback: ViewClickAction<Int, Unit>
    /**
     * The parameter accepts any consumer of `Int`, so storing it with the fixed type still allows
     * the only call this class makes, `invoke(0)`.
     */
    init { this.resultCallback = callback as ViewClickAction<Int, Unit> }
    /**
     * `onCreate` overwrites this with the stored reminder state, so a `setChecked` call only
     * counts after creation, and it then affects only which click branch runs.
     */
    private var reminderChecked = false

    override fun getImplLayoutId(): Int = R.layout.dialog_tx_success_new_k

    /**
     * Despite its name, this only shows the bottom ad. VIP users get nothing, and a layout without
     * `adContainerFly` is skipped.
     */
    private fun showCalendarRemind() {
        if (AppState.isVip()) {
            return
        }
        val bottom = findViewById<FrameLayout>(R.id.adContainerFly)
        //底部信息流--------------------------------------------------------------
        bottom?.let {
            showBottomAd(
                bottom,
                BottomADParam(
                    true,
                    ResourceUtils.getString(R.string.tixian)+"成功弹窗",
                    ""
                )
            )
        }
    }

    fun setChecked(isChecked:Boolean) {
        this.reminderChecked = isChecked
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        DataBindingUtil.bind<ViewDataBinding>(popupImplView)
        showCalendarRemind()


        reminderChecked = CalendarRemindHelper.isRemindEnabled(activity)

        val topIv = findViewById<ImageView>(R.id.topIv)
        topIv?.apply {
            // `payType` 2 selects the blue Alipay icon; any other value falls back to the WeChat
            // icon.
            if (withdrawResult.payType == 2) {
                this.setImageResource(R.mipmap.tx_icon_zfb_blue)
            } else {
                this.setImageResource(R.mipmap.dialog_icon_wechat_top)
            }
        }

        findViewById<TextView>(R.id.titleTv)?.text = withdrawResult.withdraw_tips1
        findViewById<TextView>(R.id.desTv)?.text = withdrawResult.withdraw_tips2
        findViewById<TextView>(R.id.moneyTv)?.text = "+" + withdrawResult.money

        val submitBtnTv = findViewById<TextView>(R.id.submitBtnTv)
        submitBtnTv?.apply {
            // The big-withdrawal check comes first, so it wins even when a reminder could be
            // offered. For example, `isIs_big` false, reminder off and `isShowCalendarRemind` true
            // gives the reminder label.
            this.text = when {
                withdrawResult.isIs_big -> withdrawResult.detx_btn_text
                !reminderChecked && withdrawResult.isShowCalendarRemind -> {
                    "提醒我明日签到"
                }
                else -> "继续赚钱"
            }

            this.setOnClickListener {
                if (withdrawResult.isIs_big) {
                    ClickReporter.track()

                    val intent = Intent(activity, WebViewActivity::class.java)
                    val bundle = Bundle()
                    // `WebViewActivity` reads these bundle keys: the feedback URL comes from the
                    // result, and the page title is fixed.
                    bundle.putString("Url", withdrawResult.waiter_url)
                    bundle.putString("Task", "Login")
                    bundle.putString("Title", "客服反馈")
                    intent.putExtras(bundle)
                    activity.startActivity(intent)
                    dismiss()
                } else if (!reminderChecked && withdrawResult.isShowCalendarRemind) {
                    CalendarRemindHelper().setRemind(39321, activity, null, true)
                    reminderChecked = true

                    // The dialog stays open here; only the label changes, to the continue text
                    // built from the resource string.
                    this.text = "继续" + ResourceUtils.getString(R.string.zuanqian)
                } else {
                    resultCallback.invoke(0)
                    dismiss()
                }
            }
        }

        val closeBtnIv = findViewById<ImageView>(R.id.close_btn)
        closeBtnIv?.apply {
            // Big withdrawals hide the close button; otherwise closing reports 0, the same as the
            // plain continue path.
            this.visibility = if (withdrawResult.isIs_big) {
                View.GONE
            } else {
                View.VISIBLE
            }

            this.setOnClickListener {
                resultCallback.invoke(0)
                dismiss()
            }
        }
    }

}
