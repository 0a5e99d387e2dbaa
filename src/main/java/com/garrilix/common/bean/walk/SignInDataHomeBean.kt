package com.garrilix.common.bean.walk

/** The sign-in week: each day's gold, which day is today and which are signed. */
class SignInDataHomeBean(var daily_gold: List<DailyGold> = emptyList()) {
    /** One day: [gold] it pays, signed when [is_signed] is 1, [jlsp_num] reward videos it asks for. */
    class DailyGold(
        var day: Int = 0,
        var gold: Int = 0,
        var is_today: Boolean = false,
        var is_signed: Int = 0,
        var jlsp_num: Int = 0,
    ) {
        /** Today's day number, so a day can tell whether it is past, today or to come. */
        var todayDay = 0
            private set

        /** 1 for the week's last, big day. */
        var itemType = 0
            private set

        fun setToday(day: Int) {
            todayDay = day
        }

        fun setItemType(type: Int) {
            itemType = type
        }
    }
}
