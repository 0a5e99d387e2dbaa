package unnamed

import com.garrilix.common.bean.walk.MainHeaderTaskBean

/** The host of the older home step page (HomeStepView): what the page's loads, rewards and clicks ask of it. */
interface HomeView {
    fun showGold(gold: String)

    fun showLoading()

    fun addGold(gold: Int, sign: Boolean)

    fun onToolClicked()

    fun onTaskClicked(bean: MainHeaderTaskBean)

    fun onHeaderActionClicked()

    fun onFloatClick()
}
