package com.garrilix.common.bean

/** What a reward video is for: its ad type, the position that asks, and the task it pays. */
class RewardVideoParam(
    var type: Int = 0,
    var position: Int = 0,
    var taskId: String = "",
    var did: String = "",
    var showType: Int = 0,
)
