package com.garrilix.common.bean.ccy

import com.garrilix.common.bean.UserProfileBean

/** The answering screen's question and the user's state around it. */
class QuestionIdiomBean {
    var live: LiveBean? = null
    var remove_red_num = 0
    var withdrawal_limit: String? = null
    var questions: QuestionsBean? = null
    var user_profile: UserProfileBean? = null
    var ti_li_url: String? = null
}
