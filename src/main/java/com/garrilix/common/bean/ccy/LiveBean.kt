package com.garrilix.common.bean.ccy

/** The user's lives; [next_live_time] is the seconds to the next one, -1 when full; [video_num] the videos left that give one. */
class LiveBean {
    var lives = 0
    var next_live_time = -1
    var video_num: Int? = null
}
