package com.garrilix.common.bean.qcjb

/** The challenge withdraw rules: the wallet's balance and its tiers. */
class AnswerWithdrawBean {
    class Result {
        var money: String? = null

        /** The 极速 tiers, the balance tiers and the challenge's level tiers. */
        var speed_list: List<Rule_list>? = null
        var tx_list: List<Rule_list>? = null
        var rule_list: List<Rule_list>? = null

        /**
         * A tier of [cash] yuan, withdrawn once [pass_num] of [need_num] levels are passed; [num] withdrawals
         * are left, and [is_tx] it has been withdrawn.
         */
        class Rule_list {
            var id: String? = null
            var cash: String? = null
            var describe: String? = null
            var pass_num = 0
            var need_num = 0
            var num = 0
            var is_tx = false
        }
    }
}
