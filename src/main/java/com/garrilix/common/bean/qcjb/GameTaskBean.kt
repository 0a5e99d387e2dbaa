package com.garrilix.common.bean.qcjb

/** The challenge tasks of one tab (newer or grow). */
class GameTaskBean {
    class Result(var taskList: List<TaskItemBean>? = null) {
        /** status: 0 to do, 1 reward ready, 2 reward taken; type: which page the task leads to. */
        class TaskItemBean {
            var id: Int? = null
            var type: Int? = null
            var status: Int? = null
            var title: String? = null
        }
    }

    /** A claimed task's reward in yuan. */
    class TakeResult {
        var red: String? = null
    }
}
