package com.garrilix.common.bean.walk

/** A video task row; its remain_time counts down in seconds. */
class VideoTaskInfo {
    val data: DataBean = DataBean()

    class DataBean {
        var title: String? = null
        var gold = 0
        var remain_time = 0
    }
}

/** A row leading to the cash withdrawal. */
class ATMTaskInfo(var title: String? = null, var money: String? = null)

/** A row leading to a lottery page, named by [key]. */
class HomeLotteryTask(var key: String? = null, var title: String? = null)

/** The sign-in row. */
class HomeSignTask(var title: String? = null)

/** A task shown as one wide picture. */
class HomeSingleImageTask(var image: String? = null)

/** The title over a group of task rows. */
class HomeTaskCategoryTitle(var title: String? = null)

/** A tool shown as its picture. */
class HomeToolImageTask(var image: String? = null)

/** A task row leading to the page named by [key]. */
class NewHomeSingleTask(var key: String? = null, var title: String? = null, var gold: Int = 0)

/** Two tasks side by side. */
class NewHomeDoubleTask(var left: NewHomeSingleTask? = null, var right: NewHomeSingleTask? = null)
