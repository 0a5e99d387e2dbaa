package com.garrilix.common.bean.qcjb

/** The daily tasks' progress. */
class DailyTaskResultBean {
    /** [hbyrwtx]: the red-envelope rain withdraw task. */
    class Result(var hbyrwtx: Task? = null)

    class Task(var finish_num: Int = 0, var need_num: Int = 0, private var is_tx: Boolean = false) {
        /** True once the task's withdrawal was taken. */
        fun is_tx() = is_tx
    }
}
