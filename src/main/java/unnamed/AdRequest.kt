package unnamed

import android.app.Activity
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.network.HttpClient

/** A request for a reward ad of [type], and for the gold it pays once watched. */
class AdRequest(val activity: Activity, val type: Int) {
    /** The position asking for the ad; the presenters show the ad for it. */
    var adId = 0
        private set
    private var taskId = ""
    private var did = ""
    var callback: GoldCallback? = null
        private set

    fun config(position: Int, taskId: String, did: String) {
        adId = position
        this.taskId = taskId
        this.did = did
    }

    fun setCallback(callback: GoldCallback?) {
        this.callback = callback
    }

    /** Asks the backend for the reward's gold; the answer goes to [onGold], a failure's message to [onFailed]. */
    fun requestGold(onGold: (GoldBean?, String) -> Unit, onFailed: (String) -> Unit) {
        val call = HttpClient.api.rewardGold(type, adId, taskId, did)
        HttpClient.enqueue(call, { bean, _, msg -> onGold(bean, msg.orEmpty()) }, { _, _, msg -> onFailed(msg) })
    }
}
