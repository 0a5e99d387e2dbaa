package com.garrilix.answer.mvvm.ui.fragment

import com.garrilix.common.event.AdResultEvent
import unnamed.ViewClickAction

/**
 * Forwards an [AdResultEvent] to the fragment's view model while the fragment is still valid.
 */
internal class AdResultHandler(private val fragment: AnswerHomeFragment) : ViewClickAction<AdResultEvent, Unit> {
    override fun invoke(event: AdResultEvent) {
        // Results arriving after the fragment becomes invalid are dropped instead of reaching the
        // view model.
        if (fragment.isDestroyedState()) return
        fragment.mViewModel.onAdResult(event.adType, event.adId, event.extra)
    }
}
