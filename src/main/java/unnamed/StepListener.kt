package unnamed

import com.garrilix.common.bean.walk.HomeSignTask
import com.garrilix.common.bean.walk.MainHeaderTaskBean

/** Hears the header tasks and the sign-in task of the older home step page. */
interface StepListener {
    fun onTaskClick(bean: MainHeaderTaskBean)

    fun onSignTask(task: HomeSignTask?)
}
