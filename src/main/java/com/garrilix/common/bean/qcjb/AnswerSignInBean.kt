package com.garrilix.common.bean.qcjb

/** The challenge page's daily sign-in: the days of the week and whether today is signed. */
class AnswerSignInBean {
    class Result {
        var signed_finish: Boolean? = null
        var daily_gold: MutableList<Daily_gold>? = null

        class Daily_gold {
            var day: Int? = null
            var gold: Int? = null
            var is_today: Boolean? = null
            var is_signed: Int? = null
        }
    }
}
