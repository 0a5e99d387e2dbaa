package com.garrilix.common.bean.walk

/** A day the phone started charging: its month ([ym]), its date and that day's charge count. */
class ToolClockInBean {
    var ym: String = ""
    var date: String = ""
    var countDay: Int = 0
}
