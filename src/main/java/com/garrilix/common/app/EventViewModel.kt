package com.garrilix.common.app

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData

/** Events the whole app sends its pages; the app posts a charging start or stop on each change. */
class EventViewModel : BaseViewModel() {
    val chargeStateEvent = EventLiveData<Boolean>()
}

val eventViewModel: EventViewModel by lazy { EventViewModel() }
