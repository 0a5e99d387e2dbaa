package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.TextView
import com.garrilix.answer.R
import com.garrilix.common.bean.qcjb.AnswerChallengeBean
import com.lxj.xpopup.core.CenterPopupView

/**
 * A challenge's result: [type] 0 is a won one, whose prize waits to be withdrawn (the button withdraws it, onJump(1)),
 * 1 one that ended unwon (the button signs up again, onJump(0)). [onDismiss] runs whenever the dialog closes.
 */
@SuppressLint("ViewConstructor")
class AnswerResultDialog(
    activity: Activity,
    private val type: Int,
    private val result: AnswerChallengeBean.Result?,
    private val onJump: (Int) -> Unit,
    private val onDismiss: () -> Unit,
) : CenterPopupView(activity) {
    override fun getImplLayoutId() = R.layout.dialog_answer_notice

    override fun onCreate() {
        super.onCreate()
        val won = type == 0
        findViewById<TextView>(R.id.tv_title).text = if (won) "闯关成功" else "闯关结束"
        findViewById<TextView>(R.id.tv_message).text =
            if (won) "恭喜闯过${result?.cg_num ?: 0}关，可提现${result?.money ?: "0"}元" else "已闯${result?.cg_num ?: 0}关，报名再次挑战"
        findViewById<TextView>(R.id.tv_action).apply {
            text = if (won) "立即提现" else "立即报名"
            setOnClickListener {
                dismiss()
                onJump(if (won) 1 else 0)
            }
        }
        findViewById<android.view.View>(R.id.iv_close).setOnClickListener { dismiss() }
    }

    override fun onDismiss() {
        super.onDismiss()
        onDismiss.invoke()
    }
}
