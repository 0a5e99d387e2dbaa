package com.garrilix.answer.mvvm.ui.fragment

import unnamed.ActionCallback

/**
 * Callback that does nothing.
 */
internal object NoOpAction : ActionCallback<Unit> {
    /**
     * Passing this fills an ActionCallback parameter with no effect.
     */
    override fun invoke() { }
}
