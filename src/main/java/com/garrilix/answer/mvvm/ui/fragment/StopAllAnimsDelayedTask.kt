package com.garrilix.answer.mvvm.ui.fragment

import unnamed.RunTask

/**
 * Delayed task that stops all animations of the given [AnswerHomeFragment].
 */
class StopAllAnimsDelayedTask(private val fragment: AnswerHomeFragment) : RunTask() {
    /**
     * Same body as StopAllAnimsTask; any delay comes from the code that schedules it.
     */
    override fun run() = AnswerHomeFragment.stopAllAnimsFor(fragment)
}
