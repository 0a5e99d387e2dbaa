package com.garrilix.common.bean.ccy

/** An opened red packet: the gold it paid ([gold], [red]), the user's balance and a tip. */
class RedPackageBean {
    var balance: String? = null
    var red_msg: String? = null
    var gold = 0L
    var red = 0L
}
