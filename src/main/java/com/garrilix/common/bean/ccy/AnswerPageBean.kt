package com.garrilix.common.bean.ccy

/** The answering screen's user state: reds to open, money, lives. */
class AnswerPageBean {
    var remove_red_num = 0
    var withdrawalLimit: String? = null
    var live: LiveBean? = null
}
