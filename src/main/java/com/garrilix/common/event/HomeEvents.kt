package com.garrilix.common.event

/** Where a request for a reward comes from. */
object HomeEvents {
    const val SIGN_IN = 1001
    const val NEWBIE_GIFT = 1002
    const val ME_TAB = 1003

    /** The login position of the red-packet groups home's WeChat sign-in. */
    const val WECHAT_LOGIN_POSITION = 1004
    const val CHAT_GROUP_RESULT_SPLASH = 1005

    /** The WeChat auth position of the challenge withdrawal's bind. */
    const val WITHDRAW_BIND_WX = 1006

    /** A list task of the home step page. */
    const val LIST_TASK = 1007

    /** The WeChat sign-in position of the sign-in page. */
    const val LOGIN_POSITION = 1009
    /** The red-envelope rain result's reward video. */
    const val RED_FALL_RESULT = 1008

    /** The answering screen's reward video before the next question, and its interstitial to revive. */
    const val AD_POSITION_ANSWER_NEXT = 1201
    const val AD_POSITION_REVIVE = 1202

    /** The answering screen's reward video for lives, and the one doubling a lottery prize. */
    const val AD_POSITION_ANSWER_LIFE = 1203
    const val AD_POSITION_LOTTERY_DOUBLE = 1204

    /** The picture-guess idiom game's reward videos: a tip, a removal, a stage red paper, the pass red paper. */
    const val TIP_REWARD = 1101
    const val REMOVE_REWARD = 1102
    const val RED_PAPER_REWARD = 1103
    const val RED_PAPER_ALL_REWARD = 1104
}
