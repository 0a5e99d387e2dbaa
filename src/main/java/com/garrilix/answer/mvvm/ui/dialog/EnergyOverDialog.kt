package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.TextView
import com.garrilix.answer.R
import com.lxj.xpopup.core.CenterPopupView

/** No lives left: the button takes a life ([onTake]); with [hasVideoNum] it is had by watching a video, [videoNum] times left. */
@SuppressLint("ViewConstructor")
class EnergyOverDialog(
    activity: Activity,
    private val hasVideoNum: Boolean,
    private val videoNum: Int?,
    private val onTake: () -> Unit,
) : CenterPopupView(activity) {
    override fun getImplLayoutId() = R.layout.dialog_answer_notice

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_title).text = "能量不足"
        findViewById<TextView>(R.id.tv_message).text = if (hasVideoNum) "看视频领能量（剩余${videoNum ?: 0}次）" else "免费领能量"
        findViewById<TextView>(R.id.tv_action).apply {
            text = "领取能量"
            setOnClickListener { onTake() }
        }
        findViewById<android.view.View>(R.id.iv_close).setOnClickListener { dismiss() }
    }
}
