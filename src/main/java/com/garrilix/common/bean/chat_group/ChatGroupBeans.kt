package com.garrilix.common.bean.chat_group

/**
 * A chat group message. [type]: 1 a red envelope, 2 someone's text, 3 the user's text, 4 an ad.
 * Reds: [hb_type] 1 normal, 2 video (ad_status 1: an ad first), 3/4 newcomer; [hb_status] 1 open, 2 taken,
 * 3 expired, 4 invalid, 5 run out; [expire] the seconds a group-3 red stays open.
 */
class ChatGroupMessageBean {
    var type: Int = 0
    var msg: String? = null
    var name: String? = null
    var touxiang: String? = null
    var hongbao_id: String? = null
    var hb_type: Int = 0
    var ad_status: Int = 0
    var hb_status: Int = 0
    var expire: Int = 0
    var group_type: Int? = null
}

/** A group page. [pageActionType] (1 first load, 2 load more) and [pullMoreAddPosition] (1 on top) are the app's. */
class ChatGroupPageBean {
    var people_num: Int = 0
    var user_money: String? = null
    var sy_dk_num: Int? = null
    var user_video_num: Int? = null
    var video_num: Int? = null
    var has_de_tx: Int? = null
    var hb_tx_task: ChatGroupPageRefreshBean.HbTxTask? = null
    var list: List<ChatGroupMessageBean>? = null
    var finish: Boolean = false
    var cpad_switch_mrscjrhbqym: Int = 0
    var cpad_switch_reward_run_view: Int = 0
    var ad_msg_rate: Int? = null
    var appear_ad_msg_num: Int? = null
    var static_oper_time: Int? = null
    var pageActionType: Int = 0
    var pullMoreAddPosition: Int = 0
}

/** The balance and withdraw tasks of a group page. */
class ChatGroupPageRefreshBean {
    var user_money: String? = null
    var ew_tx_task: EwTxTask? = EwTxTask()
    var hb_tx_task: HbTxTask? = null

    /** The cash payout: videos watched of those needed, payouts left today, done already. */
    class EwTxTask {
        var sy_dk_num: Int? = null
        var user_video_num: Int? = null
        var video_num: Int? = null
        var has_de_tx: Int? = null
    }

    class HbTxTask {
        var total_num: Int = 0
        var lq_num: Int = 0
    }
}

/** A draw of the groups' payout lottery: its cell; the amount paid, or for a blank how another draw is had ([type] 1 free, else after a video). */
class ChatGroupLotteryResultBean {
    var index: Int = 0
    var type: Int = 0
    var money: String? = null
}

/** A red taken: the amount, the balance, who sent it and who took from it. */
class ChatGroupResultBean {
    var hongbao_money: String? = null
    var user_money: String? = null
    var hb_title: String? = null
    var hongbao_master_name: String? = null
    var hongbao_master_touxiang: String? = null
    var group_type: Int? = null
    var is_newer_red: Boolean? = null
    var user_list: MutableList<UserRedBean>? = null

    /** How many small reds the user has taken in all. */
    var xehb_num: String? = null

    class UserRedBean {
        var name: String? = null
        var money: String? = null
    }
}

class ChatGroupFeedMessageBean {
    var list: List<ChatGroupMessageBean>? = null
}

class ChatGroupRandomMessageBean {
    var list: List<ChatGroupMessageBean>? = null
}

class ChatGroupMessageBackBean {
    var list: List<ChatGroupMessageBean>? = null
}

class ChatGroupGetNextRedBean {
    var list: List<ChatGroupMessageBean>? = null
    var finish: Boolean = false
}

class ChatGroupNewerRedExpireBean {
    var is_expire: Boolean? = null
}
