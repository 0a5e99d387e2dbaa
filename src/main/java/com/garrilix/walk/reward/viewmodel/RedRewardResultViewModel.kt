package com.garrilix.walk.reward.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** What the red result page shows: the balance, the red's money, and who sent it. */
class RedRewardResultViewModel : BaseViewModel() {
    var userMoney = "0.00"
    var hongbaoMoney = "0.00"
    var masterTitle = ""
    var masterAvatar = ""
}
