/*
 * Shows a hint popup that spreads the first four characters of the answer over four title
 * TextViews, and runs the callback and then dismisses when the confirm frame is tapped.
 */
package com.garrilix.walk.dialog

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.garrilix.walk.R
import com.lxj.xpopup.core.CenterPopupView
import unnamed.ActionCallback

class PicGuessIdiomTipsDialog(
    context: Context,
    private val answer: String,
    private val confirmCallback: ActionCallback<Unit>
) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.dialog_pic_guess_idiom_tips

    override fun onCreate() {
        super.onCreate()
        // answer must be at least four characters long, or substring throws. Characters after the
        // fourth are never shown, so "一石二鸟" fills the four titles one character each.
        findViewById<TextView>(R.id.tvTitle1).text =  answer.substring(0, 1)
        findViewById<TextView>(R.id.tvTitle2).text =  answer.substring(1, 2)
        findViewById<TextView>(R.id.tvTitle3).text =  answer.substring(2, 3)
        findViewById<TextView>(R.id.tvTitle4).text =  answer.substring(3, 4)

        findViewById<FrameLayout>(R.id.flConfirm)
            .setOnClickListener(this::onConfirmClick)
    }

    private fun onConfirmClick(view: View) {
        confirmCallback()
        dismiss()
    }

}
