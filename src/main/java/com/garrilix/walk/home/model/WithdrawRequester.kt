package com.garrilix.walk.home.model

import com.garrilix.common.network.ApiHelper
import unnamed.DataCallback

/** Asks the backend to pay [money] to the account of pay type [type] (1 WeChat, 2 Alipay). */
class WithdrawRequester(callback: DataCallback<Any>) : BaseRequester(callback, 3) {
    fun request(token: String, money: String?, type: String?) =
        ApiHelper.getApi(this).requestWithdraw(token, money.orEmpty(), type.orEmpty(), answer())
}
