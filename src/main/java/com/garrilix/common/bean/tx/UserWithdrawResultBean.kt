package com.garrilix.common.bean.tx

/** A withdrawal's answer: the pay type it went to and its two tip texts. */
class UserWithdrawResultBean {
    var txType = 0
    var withdraw_tips: String? = null
    var withdraw_tips2: String? = null
}
