package com.garrilix.feed.viewmodel

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** What the result page shows of the red taken. */
class ChatGroupResultViewModel : BaseViewModel() {
    val isNewerRed = MutableLiveData<Boolean?>()
    var userMoney: String? = null
    var hongbaoMoney: String? = null
    var hbTitle: String? = null
    var masterName: String? = null
    var masterAvatar: String? = null
}
