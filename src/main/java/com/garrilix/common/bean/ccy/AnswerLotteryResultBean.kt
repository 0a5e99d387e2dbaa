package com.garrilix.common.bean.ccy

/** A lottery prize: [jp_pos] names its kind (1 fast pass … 7 party time), [energy] the lives of an energy prize. */
class AnswerLotteryResultBean {
    var id = ""
    var jp_pos = 0
    var energy = 0
    private var is_double = 0
    var jp_data = JpData()

    /** 1 when the prize may be doubled by watching a video. */
    fun is_double() = is_double

    class JpData {
        var gold: String? = null
        var user_money: String? = null
        var withdraw_tips: String? = null
        var continued_time = 0
    }
}
