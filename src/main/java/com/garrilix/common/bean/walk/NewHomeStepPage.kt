package com.garrilix.common.bean.walk

/** The home step page as the backend answers it: the user's header, the header tasks, the withdraw row and the task rows. */
class NewHomeStepPage {
    var user: NewHomeMainUserInfo.DataBean? = null
    var header_tasks: List<MainHeaderTaskBean>? = null
    var video_task: VideoTaskInfo? = null
    var atm_task: ATMTaskInfo? = null
    var task_title: String? = null
    var tasks: HomeTask? = null
}
