package com.garrilix.common.bean.ccy

/** The backend's judgement of an answer, and the lives left after it. */
class AnswerResultBean {
    var isRight = false
    var withdraw_rule_msg: String? = null
    var user_live: LiveBean? = null
}
