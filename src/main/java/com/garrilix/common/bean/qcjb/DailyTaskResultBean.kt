package com.garrilix.common.bean.qcjb

/**
 * The daily tasks: xjdrwtx the cash withdraw task, hbyrwtx the red-envelope rain's; each its done count, needed
 * count, and whether its reward was taken.
 */
class DailyTaskResultBean {
    class Result(val xjdrwtx: Task? = null, val hbyrwtx: Task? = null)
    class Task(val finish_num: Int = 0, val need_num: Int = 0, val is_tx: Boolean = false)
}
