package com.garrilix.common.bean.qcjb

/** What the answering screen offers a user who leaves: [p] picks the offer, [tip_obj] its texts. */
class AnswerBackBean {
    class Outres {
        var p = 0
        var tip_obj = TipObj()
    }

    class TipObj {
        var title_msg: String? = null
        var title_msg_sub: String? = null
    }
}
