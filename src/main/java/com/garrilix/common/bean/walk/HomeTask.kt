package com.garrilix.common.bean.walk

/** The list tasks of a home page. */
class HomeTask {
    var data: DataBean? = null

    class DataBean {
        var list: List<ListBean>? = null

        class ListBean {
            var id: String? = null
            var title: String? = null
            var gold: Int = 0

            /** Seconds until the task can be done again; the home lists count it down. */
            var countdown: Int = 0
            var button_text: String? = null
        }
    }
}
