package com.garrilix.answer.mvvm.ui.fragment

import unnamed.RunTask

/**
 * Task that stops all animations of the given [AnswerHomeFragment].
 */
class StopAllAnimsTask(private val fragment: AnswerHomeFragment) : RunTask() {
    /**
     * The fragment stays referenced until this task runs.
     */
    override fun run() = AnswerHomeFragment.stopAllAnimsFor(fragment)
}
