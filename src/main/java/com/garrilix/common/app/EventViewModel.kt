package com.garrilix.common.app

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData

/** Events the whole app sends its pages; the app posts whether the phone charges on each change of it or of the battery level. */
class EventViewModel : BaseViewModel() {
    val chargeStateEvent = EventLiveData<Boolean>()
}

val eventViewModel: EventViewModel by lazy { EventViewModel() }
