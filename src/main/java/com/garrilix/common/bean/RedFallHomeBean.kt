package com.garrilix.common.bean

import com.garrilix.common.bean.reward.RedRewardResultBean

/**
 * The red-envelope rain activity for the user: [status] 0 not signed up, 1 rounds left, 2 today's rounds used,
 * 3 the activity over; the rounds left today; the account shown on the sign-up popup; the coins gathered and what
 * they exchange for; the red the last round paid, if not yet shown.
 */
class RedFallHomeBean(
    var status: Int = 0,
    var rounds_left: Int = 0,
    var withdraw_type: Int = 2,
    var first_sign: Boolean = false,
    var btn_text: String = "",
    var bottom_text: String = "",
    var user_name: String = "",
    var avatar: String = "",
    var coin: Int = 0,
    var exchange_coin: Int = 0,
    var money: String = "0.00",
    var red_result: RedRewardResultBean? = null,
)
