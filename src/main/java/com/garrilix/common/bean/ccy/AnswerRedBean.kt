package com.garrilix.common.bean.ccy

/** A red packet of the list: [status] 1 can be opened, 0 is opened. */
class AnswerRedBean {
    var index = 0
    var status = 1
}
