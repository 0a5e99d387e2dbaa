package com.garrilix.common.bean.qcjb

/** The challenge home: the user's challenge status, lives, withdraw limit and pass progress. */
class AnswerHomeBean {
    /** bmCgStatus: 1 not signed up, 2 challenge under way, 3 won (its prize waiting) and 4 withdrawn (withdraw notice). */
    class Result {
        var bmCgStatus: Int? = null
        var bind_phone: Boolean? = null
        var bind_wx: Boolean? = null
        var bind_ali: Boolean? = null
        var ctivity_rules_link: String? = null
        var withdrawalLimit: String? = null
        var bm_count: Int? = null
        var is_task_tip: Boolean? = null
        /** Seconds left to withdraw a won challenge's prize. */
        var cgadopt: Int? = null
        var live: Live? = null
        var cgingInfo: CgingInfo? = null
        var drawRule: DrawRule? = null

        /** next_live_time: seconds to the next life, -1 when lives are full. */
        class Live {
            var lives: Int? = null
            var next_live_time: Int? = null
            var free_power_num: Int? = null
            var free_power_num_admin: String? = null
            var video_num: Int? = null
            var video_day_num: Int? = null
        }

        /** The challenge under way: seconds left, accelerate-pack seconds, levels passed. */
        class CgingInfo {
            var remainingTime: Int? = null
            var sjjsb_time: Int? = null
            var cgNum: Int? = null
        }

        class DrawRule {
            var money: String? = null
            var num: Int? = null
            var routine_money: String? = null
        }
    }
}
