package com.garrilix.common.bean.qcjb

/** The challenge page's rolling broadcast: who did what, and when. */
class AnswerRollingBean {
    class Result {
        var broadcastList: List<BroadcastList>? = null

        class BroadcastList {
            var msg: String? = null
            var time_msg: String? = null
            var name: String? = null
            var pic: String? = null
        }
    }
}
