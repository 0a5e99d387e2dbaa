package com.garrilix.common.bean.qcjb

/** The challenge withdraw rules. */
class AnswerWithdrawBean {
    class Result {
        var rule_list: List<Rule_list>? = null

        class Rule_list {
            var describe: String? = null
        }
    }
}
