package com.garrilix.walk.home.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.network.HttpClient
import unnamed.GoldCallback

/** Asks the backend for the gold of a home reward of [source] and hands it to [callback]. */
abstract class HomeRewardGoldModel(private val source: String, private val callback: GoldCallback) {
    protected fun request(uid: String, id: String) = HttpClient.enqueue(HttpClient.api.homeGold(source, uid, id),
        { bean, _, msg -> callback.onGoldReceived(bean, msg.orEmpty()) }, { _, _, msg -> callback.onGoldFailed(msg) })
}

/** A done task's gold. */
class TaskGoldModel(callback: GoldCallback) : HomeRewardGoldModel("task", callback) {
    fun requestGold(uid: String, taskId: String) = request(uid, taskId)
}

/** The home page's own gold. */
class HomeGoldModel(callback: GoldCallback) : HomeRewardGoldModel("home", callback) {
    fun requestGold() = request("", "")
}

/** A treasure box's gold. */
class BoxGoldModel(callback: GoldCallback) : HomeRewardGoldModel("box", callback) {
    fun requestGold(taskId: String) = request("", taskId)
}

/** The gold an ad's ecpm earns. */
class EcpmGoldModel(callback: GoldCallback) : HomeRewardGoldModel("ecpm", callback) {
    fun requestGold(ecpm: String) = request("", ecpm)
}

/** The doubled gold of a watched video. */
class DoubleGoldModel(callback: GoldCallback) : HomeRewardGoldModel("double", callback) {
    fun requestGold(uid: String, id: String) = request(uid, id)
}

/** The gold of a full-screen ad; null when it failed. */
class ShouQiViewModel {
    private val gold = MutableLiveData<GoldBean?>()

    fun getGoldLiveData(): LiveData<GoldBean?> = gold

    fun requestGold(qpgg: String) = HttpClient.enqueue(HttpClient.api.homeGold("qpgg", "", qpgg),
        { bean, _, _ -> gold.value = bean }, { _, _, _ -> gold.value = null })
}
