/*
 * Shows a centered popup whose title, subtitle and buttons depend on the bean's p value and on the
 * tip_obj texts, with both texts rendered as compact HTML. When p is 5, a mm:ss time inside the
 * title counts down once per second through the timer held in countDownTimer, and onDismiss
 * cancels that timer. Each button reports a fixed string key to callback, chosen by p, and then
 * dismisses the popup; the close icon dismisses without calling back.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.qcjb.AnswerBackBean
import com.garrilix.common.utils.TimeFormatUtils
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.Analytics
import unnamed.ViewClickAction

@SuppressLint("ViewConstructor")
class AnswerBackDialog(
        val activity: Activity,
        val dataBean: AnswerBackBean.Outres,
        private val callback: ViewClickAction<String, Unit>
): BaseCenterPopupView(activity) {

    /**
     * Set by startCountDown and cleared by onDismiss; while it is non-null, further startCountDown
     * calls do nothing, so at most one timer updates the title.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun getImplLayoutId() = R.layout.dialog_answer_back

    override fun onCreate() {
        super.onCreate()

        findViewById<ImageView>(R.id.closeIv)?.setOnClickListener {
            onCloseClick(it)
        }

        dataBean.tip_obj.apply {
            if(!title_msg.isNullOrEmpty()) {
                val titleTv = findViewById<TextView>(R.id.titleTv)
                if(dataBean.p == 5) {
                    try {
                        val titleMsg = title_msg
                        if (titleMsg != null) {
                            // The title contains a "mm:ss" time that is counted down in place
                            val timeIndex: Int = titleMsg.indexOf(":")
                            // Takes the two characters before the first colon and the two after
                            // it. For example, "Wait 05:30 left" gives "05:30", which splits into
                            // ["05","30"] and becomes 5 * 60 + 30 = 330 seconds. With no colon,
                            // indexOf returns -1 and substring throws; a colon too near either
                            // end, or non-digit parts, also throw.
                            val timeStr: String = titleMsg.substring(timeIndex - 2, timeIndex + 3)
                            val timeStrArray: List<String> = timeStr.split(":")
                            val allSec = if(timeStrArray.size > 1) (timeStrArray[0].toInt() * 60 + timeStrArray[1].toInt()) else timeStrArray[0].toInt()
                            startCountDown(timeStr, allSec, titleMsg, titleTv)
                        }
                    } catch (e: Exception) {
                        // Any parse failure ends up here and shows the title unchanged, with no
                        // countdown.
                        titleTv?.text = Html.fromHtml(title_msg, Html.FROM_HTML_MODE_COMPACT)
                    }

                } else {
                    titleTv?.text = Html.fromHtml(title_msg, Html.FROM_HTML_MODE_COMPACT)
                }
            }

            val desTv = findViewById<TextView>(R.id.desTv)
            if(!title_msg_sub.isNullOrEmpty()) {
                desTv.visible()
                desTv.text = Html.fromHtml(title_msg_sub, Html.FROM_HTML_MODE_COMPACT)
            } else {
                desTv.gone()
            }
        }

        val cancelBtnIv = findViewById<ImageView>(R.id.cancelBtnIv)
        val submitBtnIv = findViewById<ImageView>(R.id.submitBtnIv)
        val openNotifyIv = findViewById<ImageView>(R.id.openNotifyIv)
        val cancelBtnTv = findViewById<TextView>(R.id.cancelBtnTv)

        cancelBtnTv.setOnClickListener { onCancelTvClick(it) }
        cancelBtnIv.setOnClickListener { onCancelIvClick(it) }
        submitBtnIv.setOnClickListener { onSubmitClick(it) }
        openNotifyIv.setOnClickListener { onOpenNotifyClick(it) }

        dataBean.apply {
            // Values 0 to 4, and any unknown value, show the two image buttons, which differ only
            // in the submit image. Value 5 replaces them with the notification button and the text
            // cancel button.
            when(p) {
                0, 1 -> {
                    // 继续闯关
                    submitBtnIv.setImageResource(R.mipmap.al_btn_jxcg)
                    cancelBtnIv.visible()
                    submitBtnIv.visible()
                    openNotifyIv.gone()
                    cancelBtnTv.gone()
                }
                2 -> {
                    submitBtnIv.setImageResource(R.mipmap.al_btn_qcj)
                    cancelBtnIv.visible()
                    submitBtnIv.visible()
                    openNotifyIv.gone()
                    cancelBtnTv.gone()
                }
                3 -> {
                    submitBtnIv.setImageResource(R.mipmap.al_btn_ksp)
                    cancelBtnIv.visible()
                    submitBtnIv.visible()
                    openNotifyIv.gone()
                    cancelBtnTv.gone()
                }
                4 -> {
                    submitBtnIv.setImageResource(R.mipmap.al_btn_qqd)
                    cancelBtnIv.visible()
                    submitBtnIv.visible()
                    openNotifyIv.gone()
                    cancelBtnTv.gone()
                }
                5 -> {
                    cancelBtnIv.gone()
                    submitBtnIv.gone()
                    openNotifyIv.visible()
                    cancelBtnTv.visible()
                }
                else -> {
                    // 继续闯关
                    submitBtnIv.setImageResource(R.mipmap.al_btn_jxcg)
                    cancelBtnIv.visible()
                    submitBtnIv.visible()
                    openNotifyIv.gone()
                    cancelBtnTv.gone()
                }
            }
        }
    }

    override fun onDismiss() {
        // Cancelling before super.onDismiss stops later ticks from writing to the title after the
        // popup closes. Clearing the field lets a later startCountDown create a new timer.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDismiss()
    }

    private fun startCountDown(timeText: String, seconds:Int, titleText: String, view: TextView?) {
        // Returns when a timer already exists, so two timers never drive the title at once.
        if(null != countDownTimer) {
            return
        }

        countDownTimer = object : CountDownTimer(seconds * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Replaces the original time text inside the unchanged titleText on every tick, so
                // each update starts from the first title rather than from the last text shown.
                // The remaining time is in whole seconds because of integer division.
                view?.text = Html.fromHtml(titleText.replace(timeText, TimeFormatUtils.formatSeconds(millisUntilFinished / 1000)), Html.FROM_HTML_MODE_COMPACT)
            }

            override fun onFinish() {
                // Shows 00:00 in place of the time when the countdown ends; the popup stays open.
                view?.text = Html.fromHtml(titleText.replace(timeText, "00:00"), Html.FROM_HTML_MODE_COMPACT)
            }
        }
        countDownTimer?.start()
    }


    private fun onCancelTvClick(view: View) {
        callback.invoke("finish")
        dismiss()
    }

    private fun onSubmitClick(view: View) {
        // Only p values 2, 3 and 4 report a key. For 0, 1 and any other value, this button only
        // logs the analytics event and dismisses.
        when(dataBean.p) {
            2 -> {
                callback.invoke("qcj")
            }
            3 -> {
                callback.invoke("ksp")
            }
            4 -> {
                callback.invoke("qqd")
            }
        }
        Analytics.getInstance().onEvent(AppConstants.app,"cganswer_continue_click")
        dismiss()
    }

    /**
     * Sends txw only when p is 5, the only value that makes this button visible, and dismisses for
     * any p.
     */
    private fun onOpenNotifyClick(view: View) {
        // 开启通知页
        if(dataBean.p == 5) {
            callback.invoke("txw")
        }
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onCancelIvClick(view: View) {
        // Reports finish in the same way as the text cancel button, so both cancel controls give
        // the caller the same result.
        callback.invoke("finish")
        dismiss()
    }
}
