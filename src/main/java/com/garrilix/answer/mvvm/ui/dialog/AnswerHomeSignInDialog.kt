/*
 * Shows the sign-in week in the shared notice layout. onCreate fills the title, one line per day
 * and the button, and the button calls AnswerHomeViewModel.signIn. The result arrives on
 * openSignInSuccess for the page to handle.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.TextView
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.bean.qcjb.AnswerSignInBean
import com.lxj.xpopup.core.CenterPopupView

/** The daily sign-in: the week's days with their gold; the button signs today in (the page closes the dialog on success). */
@SuppressLint("ViewConstructor")
class AnswerHomeSignInDialog(
    activity: Activity,
    private val viewModel: AnswerHomeViewModel,
    private val days: MutableList<AnswerSignInBean.Result.Daily_gold>?,
) : CenterPopupView(activity) {
    override fun getImplLayoutId() = R.layout.dialog_answer_notice

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_title).text = "每日签到"
        // A null list leaves the message empty. Day 3 with gold 50 and is_signed 1 reads "第3天
        // +50金币 已签"; any other is_signed adds no mark.
        findViewById<TextView>(R.id.tv_message).text = days.orEmpty().joinToString("\n") {
            "第${it.day}天 +${it.gold}金币" + if (it.is_signed == 1) " 已签" else ""
        }
        findViewById<TextView>(R.id.tv_action).apply {
            text = "立即签到"
            setOnClickListener { viewModel.signIn() }
        }
        findViewById<android.view.View>(R.id.iv_close).setOnClickListener { dismiss() }
    }
}
