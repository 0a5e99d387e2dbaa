package com.garrilix.common.bean.tx

/** A withdrawal a web page asks for: the amount, the pay type (1 WeChat, 2 Alipay) and its id. */
class NWithdrawInfoBean {
    var money: String = "0"
    var pay_type = 2
    var withdraw_id: String? = null
}
