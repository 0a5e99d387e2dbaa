package com.garrilix.common.app

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData

/** State the whole app shares; the app posts whether the phone is charging on each change of it or of the battery level. */
class AppViewModel : BaseViewModel() {
    val chargingState = EventLiveData<Boolean>()

    /** True when the user's challenge state changed elsewhere, so the challenge page reloads. */
    val agentEvent = EventLiveData<Boolean>()
}

val appViewModel: AppViewModel by lazy { AppViewModel() }
