/*
 * Shows a centered reward popup with the account balance, the red_msg text and an HTML-formatted
 * gold amount, plus a bottom ad for users who are not VIP. onCreate loads the ad first and then
 * wires the close and submit views to onClick, which reports to callback and dismisses.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogAnswerPassRedBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppState
import com.garrilix.common.bean.ccy.RedPackageBean
import com.garrilix.common.bean.qcjb.BottomADParam
import unnamed.ActionCallback
import unnamed.ResourceUtils

@SuppressLint("ViewConstructor")
class AnswerCashPacketDialog(
        activity: Activity,
        val dataBean: RedPackageBean,
        private val callback: ActionCallback<Unit>): BaseCenterPopup(activity),View.OnClickListener {

    override fun getImplLayoutId(): Int {
        DialogAnswerPassRedBinding.inflate(LayoutInflater.from(context))
        return R.layout.dialog_answer_pass_red
    }

    private fun loadAd() {
        // VIP users get no ad, and the container stays empty.
        if (AppState.isVip()) return
        val adContainer = findViewById<FrameLayout>(R.id.adContainerFly)
        if (adContainer != null ){
            showBottomAd(adContainer, BottomADParam(true,
                "千"+ResourceUtils.getString(R.string.yuan)+"答题闯关"+ResourceUtils.getString(R.string.hongbao),""))
        }
    }
    /**
     * Both registered views invoke callback the same way and then dismiss, so the caller cannot
     * tell which one was pressed.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.submitTv -> callback.invoke()
            R.id.closeIv -> callback.invoke()
        }
        dismiss()
    }

    override fun onCreate() {
        super.onCreate()

        /**
         * 加载广告
         */
        loadAd()

        findViewById<ImageView>(R.id.closeIv)?.setOnClickListener(this)
        findViewById<TextView>(R.id.submitTv)?.setOnClickListener(this)
        // Builds the balance text by concatenating two string resources around dataBean.balance.
        findViewById<TextView>(R.id.userRedTv)?.text = "账户"+ResourceUtils.getString(R.string.yue)+"：" + dataBean.balance+ ResourceUtils.getString(R.string.yuan)
        findViewById<TextView>(R.id.levelTxTv)?.text = dataBean.red_msg
        // Passes the gold value as text into the answer_lottery_money format together with another
        // string resource. The result is parsed as compact HTML, so any markup in the format is
        // rendered.
        findViewById<TextView>(R.id.moneyTv)?.text = Html.fromHtml(context.getString(R.string.answer_lottery_money, dataBean.gold.toString(), ResourceUtils.getString(R.string.jinbi)), Html.FROM_HTML_MODE_COMPACT)

    }
}
