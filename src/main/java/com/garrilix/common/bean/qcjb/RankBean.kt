/*
 * Carries two rankings, each a single entry beside a list, all entries sharing one shape.
 */
package com.garrilix.common.bean.qcjb

/** The challenge ranking. */
class RankBean {
    class Result {
        var level_user_rank: RankItemBean? = null
        var user_gold_rank: RankItemBean? = null
        var level_list: List<RankItemBean>? = null
        var gold_list: List<RankItemBean>? = null

        /**
         * guan and gold are strings, and stay null until assigned.
         */
        class RankItemBean(var uname: String? = null, var pic: String? = null) {
            var guan: String? = null
            var gold: String? = null
        }
    }
}
