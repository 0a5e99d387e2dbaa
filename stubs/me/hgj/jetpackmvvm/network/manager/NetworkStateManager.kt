// Stand-in for JetpackMvvm's NetworkStateManager (me.hgj.jetpackmvvm is not served): where network state
// changes are posted for pages to observe.
package me.hgj.jetpackmvvm.network.manager

import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData

class NetworkStateManager private constructor() {
    val mNetworkStateCallback = EventLiveData<NetState>()

    companion object {
        val instance: NetworkStateManager by lazy { NetworkStateManager() }
    }
}
