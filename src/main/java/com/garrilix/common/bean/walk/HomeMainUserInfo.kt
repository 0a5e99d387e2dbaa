package com.garrilix.common.bean.walk

import com.google.gson.annotations.SerializedName

/** Row 0 of the older home step page: the user's header data and the header tasks. */
class HomeMainUserInfo(var data: HomeMainUserDataBean? = null, var taskBeanList: List<MainHeaderTaskBean>? = null)

/** The older home step page's user: the "me" header's fields, the floating red's icon, the step red's countdown. */
class HomeMainUserDataBean : HomeMeUserInfo.DataBean() {
    @SerializedName("pfhb_icon")
    var pfhbIcon: String? = null

    /** Seconds until the next step red packet. */
    @SerializedName("yundong_red_time")
    var yundongRedTime = 0

    /** The cash red envelope is taken, so its entry goes. */
    @SerializedName("baiyuan_finish")
    var isBaiYuanFinish = false
}

/** The older home step page as the backend answers it (api/home/index). */
class HomeIndexPage {
    var user: HomeMainUserDataBean? = null
    var header_tasks: List<MainHeaderTaskBean>? = null
    var video_task: VideoTaskInfo? = null
    var atm_task: ATMTaskInfo? = null
    var task_title: String? = null
    var tasks: HomeTask? = null
}

/** The older home step page's rows changed; the floating views follow them. */
class HomeUpdateFloatViewEvent
