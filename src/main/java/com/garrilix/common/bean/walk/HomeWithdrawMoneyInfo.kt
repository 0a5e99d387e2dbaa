package com.garrilix.common.bean.walk

/** What the user may withdraw and which accounts and checks it takes. */
class HomeWithdrawMoneyInfo {
    var money = 0.0
    var isBind_ali = false
    var isBind_wx = false
    var txType = 0
    var isIs_verify_captcha = false
    var isIs_verify_phone = false
    var captcha_id: String? = null
    var verify_mode: String? = null
}
