package com.garrilix.common.event

import com.garrilix.common.bean.walk.WithdrawResult

/** The outcome of a withdrawal: its [data] or the [message] saying why it failed. */
class WithdrawEvent {
    var result = false
    var data: WithdrawResult? = null
    var message = ""

    fun setWithdrawResult(res: WithdrawResult?) {
        data = res
    }

    fun setErrorMsg(msg: String) {
        message = msg
    }
}
