/*
 * Drives the pass-progress countdown on the home fragment, with one tick per second. When it
 * finishes, it swaps the progress bar for the notice text and cancels the pass timer. After 600 ms
 * it turns on countdown checks and reloads home data.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.text.Html
import com.garrilix.common.utils.TimeFormatUtils
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

/**
 * Countdown for the pass progress bar; when finished it shows the notice info and
 * refreshes the home data after a short delay.
 */
class PassProgressCountdownTimer(time: Long, private val fragment: AnswerHomeFragment) : CountDownTimer(time, 1000L) {
    @SuppressLint("SetTextI18n")
    override fun onTick(millisUntilFinished: Long) {
        // Each callback returns early once the fragment is destroyed, because the timer can keep
        // running after its views are gone.
        if (fragment.isDestroyedState()) return
        fragment.mDatabind.includePassProgressBar.rentTimeText.text =
            Html.fromHtml("剩余时间:<font color='#F0393A'>${TimeFormatUtils.formatDuration(millisUntilFinished / 1000)}</font>", 0)
    }

    override fun onFinish() {
        if (fragment.isDestroyedState()) return
        fragment.mDatabind.includePassProgressBar.root.gone()
        fragment.mDatabind.tvNoticeInfo.visible()
        AnswerHomeFragment.cancelPassTimerFor(fragment)
        // The delayed block runs through the root view. The check flag is set before the refresh
        // so that the refresh already sees it.
        fragment.mDatabind.root.postDelayed({
            AnswerHomeFragment.setNeedsCountdownCheck(fragment, true)
            AnswerHomeFragment.refreshHomeDataFor(fragment)
        }, 600L)
    }
}
