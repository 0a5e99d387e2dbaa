package com.garrilix.answer.mvvm.ui.fragment

import android.os.CountDownTimer
import com.garrilix.common.utils.TimeFormatUtils

/**
 * Countdown to the next live round. When [needsCountdownCheck] is set, each tick also
 * decreases the fragment's stored times and refreshes the home data once the time is used up.
 */
class SjjsbCountdownTimer(
    timeRemain: Long,
    private val fragment: AnswerHomeFragment,
    private val needsCountdownCheck: Boolean,
) : CountDownTimer(timeRemain, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
        if (fragment.isDestroyedState()) return
        var time = millisUntilFinished
        if (needsCountdownCheck) {
            // In check mode the stored next-live time drops 1000 ms per 1000 ms tick and replaces
            // the timer's own remaining time.
            AnswerHomeFragment.setNextLiveTime(fragment, AnswerHomeFragment.getNextLiveTime(fragment) - 1000)
            time = AnswerHomeFragment.getNextLiveTime(fragment)
        }

        if (needsCountdownCheck) {
            // The stored time drops by 1 each tick; once it is zero or less, every tick refreshes
            // home data.
            if (AnswerHomeFragment.getSjjsbTime(fragment) > 0) {
                AnswerHomeFragment.setSjjsbTime(fragment, AnswerHomeFragment.getSjjsbTime(fragment) - 1)
            } else {
                AnswerHomeFragment.refreshHomeDataFor(fragment)
            }
        }

        // At zero or below it finishes instead of showing a negative value; 3500 ms shows 3
        // seconds.
        if (time <= 0) {
            onFinish()
        } else {
            fragment.mDatabind.includeSjjsb.tvSjjsbTime.text =
                TimeFormatUtils.formatSeconds(time / 1000)
        }
    }

    override fun onFinish() {
        if (fragment.isDestroyedState()) return
        AnswerHomeFragment.stopNextLiveTimer(fragment)
        AnswerHomeFragment.refreshHomeDataFor(fragment)
    }
}
