package com.garrilix.common.bean.walk

/** The "me" page's header: the user's name, gold and money. */
class HomeMeUserInfo {
    var data: DataBean? = null

    open class DataBean {
        var nickname: String? = null
        var gold: Long = 0
        var money: String? = null
    }
}
