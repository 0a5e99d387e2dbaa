package com.garrilix.answer.mvvm.ui.fragment

import android.os.CountDownTimer
import com.garrilix.common.utils.TimeFormatUtils
import me.hgj.jetpackmvvm.ext.view.gone

/**
 * Countdown shown while withdrawal is unavailable; hides the group when finished.
 */
class NoWithdrawCountdownTimer(time: Long, private val fragment: AnswerHomeFragment) : CountDownTimer(time, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
        // Ticks after the fragment turns invalid are dropped, so its binding is not touched.
        if (fragment.isDestroyedState()) return
        // For example, 65000 ms left is shown as 00:01:05.
        fragment.mDatabind.tvWithdrawCountdown.text =
            TimeFormatUtils.formatDuration(millisUntilFinished / 1000)
    }

    override fun onFinish() {
        if (fragment.isDestroyedState()) return
        fragment.mDatabind.gpNoWithdraw.gone()
        // Hiding the group also stops the fragment's cg timer.
        AnswerHomeFragment.stopCgTimer(fragment)
    }
}
