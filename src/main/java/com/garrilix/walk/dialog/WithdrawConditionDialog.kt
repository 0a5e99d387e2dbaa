/*
 * Shows a centered withdrawal-condition popup whose content depends on type: 0 shows a countdown
 * to an end time, 1 shows video-watching progress, and 2 shows a level requirement with a link to
 * the rules page. The chained setters only store values that onCreate reads, so they must be
 * called before the dialog is created. Confirm runs the callback and then dismisses, while close
 * only dismisses. A CountDownTimer updates the countdown text each second and is cancelled on
 * dismiss.
 */
package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.text.Html
import android.view.View
import android.view.WindowManager
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.utils.TimeFormatUtils
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogWithdrawConditionBinding
import unnamed.ActionCallback
import unnamed.ResourceUtils
import unnamed.SingleClick

/**
 * 提现条件弹框
 */
@SuppressLint("ViewConstructor")
class WithdrawConditionDialog(
    activity: Activity,
    private val type: Int,
    private val callback: ActionCallback<Unit>,
) : BaseCenterPopupView(activity) {

    //目标等级
    private var targetLevel = 0
    //当前等级
    private var currentLevel = 0
    //总视频数
    private var totalCount = 0
    //已观看次数
    private var watchedCount = 0
    //结束时间
    private var endTime = 0L
    //等级规则页连接
    private var url = ""

    var binding: DialogWithdrawConditionBinding? = null
    /**
     * Set only for type 0 by startCountdown, and cleared in onDismiss.
     */
    private var timer: CountDownTimer? = null
    override fun getImplLayoutId(): Int = R.layout.dialog_withdraw_condition

    override fun onDismiss() {
        super.onDismiss()
        // Stops further ticks from writing to the binding, or dismissing again, after the dialog
        // has closed.
        timer?.cancel()
        timer = null
    }

    fun setTargetLevel(level: Int) : WithdrawConditionDialog {
        targetLevel = level
        return this
    }

    fun setCurrentLevel(level: Int) : WithdrawConditionDialog {
        currentLevel = level
        return this
    }

    fun setTotalCount(count: Int) : WithdrawConditionDialog {
        totalCount = count
        return this
    }

    fun setWatchedCount(count: Int) : WithdrawConditionDialog {
        watchedCount = count
        return this
    }

    fun setEndTime(endTime: Long) : WithdrawConditionDialog {
        this.endTime = endTime
        return this
    }

    fun setUrl(url: String) : WithdrawConditionDialog {
        this.url = url
        return this
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        dialog?.let {
            val lp = it.window!!.attributes
            lp.dimAmount = 0.7f // 设置背景遮罩透明度,范围是0-1,值越小透明度越高
            it.window!!.attributes = lp
            it.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND) //黑暗度
        }
        binding = mDataBind as DialogWithdrawConditionBinding
        binding?.run {
            // Any type other than 0, 1 or 2 leaves the layout's default visibility and text, and
            // only the buttons are wired.
            when(type) {
                0 -> {
                    tvCondition.text="未达到活跃时长"
                    clCountdown.visibility = View.VISIBLE
                    clRules.visibility = View.GONE
                    line.visibility = View.GONE
                    startCountdown(endTime)
                }
                1 -> {
                    // Remaining count is total minus watched; for example, total 10 and watched 3
                    // gives 7.
                    tvCondition.text = "再看${totalCount-watchedCount}个视频可${ResourceUtils.getString(R.string.tixian)}"
                    line.visibility = View.VISIBLE
                    clCountdown.visibility = View.GONE
                    clRules.visibility = View.GONE
                    tvProgress.text = "$watchedCount/$totalCount"
                    // Integer percent: 3 * 100 / 10 = 30. A zero total shows 0 instead of dividing
                    // by zero.
                    progressBar.progress = if (totalCount>0) watchedCount * 100 / totalCount else 0
                }
                2 -> {
                    val str = "<font color = '#892100'>您的当前等级为:</font>" +
                            "<font color ='#FF0000'>${currentLevel}</font>"
                    // Renders the label and the level number in two colors.
                    tvCurrentLevel.text = Html.fromHtml(str)
                    val string = "<font color = '#872200'>关于等级" + ResourceUtils.getString(R.string.tixian) + "的具体说明</font><br>" +
                            "<font color = '#872200'>可查看</font></font>" +
                            "<font color = '#FF0000'><strong>" + "《" + ResourceUtils.getString(R.string.tixian) + "规则》" + "</strong></font>"
                    tvWithdrawAllRules.text= Html.fromHtml(string)
                    tvCondition.text = "达到等级${targetLevel}可${ResourceUtils.getString(R.string.tixian)}"
                    clRules.visibility = View.VISIBLE
                    line.visibility = View.GONE
                    clCountdown.visibility = View.GONE
                    // The link opens whatever url was stored through setUrl before onCreate ran.
                    tvWithdrawAllRules.setOnClickListener(RulesClickListener(this@WithdrawConditionDialog))
                }
            }
            // Both buttons are wired for every type, including unknown ones.
            btnClose.setOnClickListener(DismissClickListener(this@WithdrawConditionDialog))
            btnConfirm.setOnClickListener(ConfirmClickListener(this@WithdrawConditionDialog))
        }
    }

    /**
     * Holds the dialog instance so it can read its private url, and casts the dialog's context to
     * Activity to start the web page.
     */
    private class RulesClickListener(private val dialog: WithdrawConditionDialog) : View.OnClickListener {
        @SingleClick
        override fun onClick(view: View) {
            WebViewActivity.start(dialog.context as Activity, dialog.url,
                "${ResourceUtils.getString(R.string.tixian)}规则",false)
        }
    }

    private class ConfirmClickListener(private val dialog: WithdrawConditionDialog) : View.OnClickListener {
        @SingleClick
        override fun onClick(view: View) {
            // The callback runs before dismiss, so it still sees the dialog as showing.
            dialog.callback.invoke()
            dialog.dismiss()
        }
    }

    private class DismissClickListener(private val dialog: WithdrawConditionDialog) : View.OnClickListener {
        @SingleClick
        override fun onClick(view: View) {
            dialog.dismiss()
        }
    }

    fun startCountdown(endTime: Long) {
        // endTime is taken as epoch seconds and converted to milliseconds; for example, an end 90
        // s from now gives about 90000 ms to count down.
        val endTimeMillis = endTime * 1000
        val currentTimeMillis = System.currentTimeMillis()
        val countdownTimeMillis = endTimeMillis - currentTimeMillis
        // If the end time has already passed, the duration is zero or negative and CountDownTimer
        // calls onFinish right away, closing the dialog.
        timer = object : CountDownTimer(countdownTimeMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Dividing by 1000 drops leftover milliseconds, so 89500 ms shows as 89 seconds.
                val countdownText = "${TimeFormatUtils.formatDuration(millisUntilFinished/1000)}后可提现"
                binding?.tvCountdown?.text = countdownText
            }
            override fun onFinish() {
                timer?.cancel()
                // When the wait ends, the popup closes itself and does not invoke the callback.
                dismiss()
            }
        }
        timer?.start()
    }

}
