package unnamed

import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.bean.walk.MainHeaderTaskBean

/** The host of the home step page: what the page's clicks, rewards and answers ask of it. */
interface HomeListener {
    fun onThousandsPassClick()

    fun onFloatingWidgetClick()

    fun onLoginRequired()

    fun onGoldAmount(gold: String)

    fun onRewardGold(gold: Int, sign: Boolean)

    fun onTaskClick(bean: MainHeaderTaskBean)

    fun onWithdrawInfo(info: HomeWithdrawMoneyInfo)

    fun onDialogDismissed()

    fun onRefreshRequest()
}
