package com.garrilix.common.bean.walk

/** Row 0 of the home step page: the user's header data and the header tasks shown in it. */
class NewHomeMainUserInfo(var data: DataBean? = null) {
    /** True while the row shows saved data that no answer has refreshed yet. */
    var isCache = false
    var taskBeanList: List<MainHeaderTaskBean>? = null

    class DataBean {
        var nickname: String? = null
        var gold: Long = 0
        var pfhb_icon: String? = null
        var cgpfrk_icon: String? = null
        var isBaiyuan_guide = false

        /** Seconds until the next step red packet. */
        var yundong_red_time = 0
        var isShowGuideLmk = false
        var sign_tips = false
    }
}
