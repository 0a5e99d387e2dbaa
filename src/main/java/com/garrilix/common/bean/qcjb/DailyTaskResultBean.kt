package com.garrilix.common.bean.qcjb

/** The daily tasks; xjdrwtx is the cash withdraw task: done count, needed count, its reward taken. */
class DailyTaskResultBean {
    class Result(val xjdrwtx: Task? = null)

    class Task(val finish_num: Int = 0, val need_num: Int = 0, val is_tx: Boolean = false)
}
