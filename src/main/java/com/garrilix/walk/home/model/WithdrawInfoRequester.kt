package com.garrilix.walk.home.model

import com.garrilix.common.network.ApiHelper
import unnamed.DataCallback

/** The home withdrawal's amount and what it still needs (bound account, captcha, phone). */
class WithdrawInfoRequester(callback: DataCallback<Any>) : BaseRequester(callback, 1) {
    fun load() = ApiHelper.getApi(this).getWithdrawInfo(answer())
}
