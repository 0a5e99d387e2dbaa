// Stand-in for JetpackMvvm's NetState (me.hgj.jetpackmvvm is not served).
package me.hgj.jetpackmvvm.network.manager

class NetState(val isSuccess: Boolean = true)
