package unnamed

import com.garrilix.common.bean.ccy.LiveBean

/** The answering screen's rewards, asked for by its done panel. */
interface RewardListener {
    /** Add lives; [url] is the page the backend names for it. */
    fun onTiLiClick(url: String?)

    /** No lives are left to go on with. */
    fun onNoLife(live: LiveBean)

    /** Lives were added: the ad that goes with it may show. */
    fun onLifeReward()

    /** The red packet [index] of the list was tapped. */
    fun onRedClick(index: String)
}
