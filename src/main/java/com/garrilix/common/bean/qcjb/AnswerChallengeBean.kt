package com.garrilix.common.bean.qcjb

/** The outcome of a challenge (bm_cg_status 2 won, its prize [money] to withdraw; 5 ended unwon) and the Alipay auth string for binding. */
class AnswerChallengeBean {
    class Result {
        var bm_cg_status: Int? = null
        var cg_num: Int? = null
        var money: String? = null
    }

    class AliAuth {
        var auth_str: String? = null
    }
}
