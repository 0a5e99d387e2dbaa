/*
 * Holds the answer of the withdraw, task and pay requests: pay type, tip texts, amount,
 * big-withdraw flag, button text and a link.
 */
package com.garrilix.common.bean.walk

/** The outcome of a withdrawal. */
class WithdrawResult {
    var payType = 0
    var isShowCalendarRemind = false
    var withdraw_tips: String? = null
    var withdraw_tips1: String? = null
    var withdraw_tips2: String? = null
    var money: String? = null
    var isIs_big = false
    var detx_btn_text: String? = null
    var waiter_url: String? = null
}
