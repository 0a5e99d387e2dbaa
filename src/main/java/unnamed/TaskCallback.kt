package unnamed

import com.garrilix.common.bean.walk.HomeSignTask
import com.garrilix.common.bean.walk.MainHeaderTaskBean

/** Hears the clicks on the home page's tasks. */
interface TaskCallback {
    fun onTaskClick(bean: MainHeaderTaskBean)

    fun onSignTask(task: HomeSignTask)

    fun onLoginRequired()

    fun onError(errMsg: String)
}
