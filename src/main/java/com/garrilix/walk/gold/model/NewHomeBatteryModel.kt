package com.garrilix.walk.gold.model

import com.garrilix.common.network.HttpClient
import com.garrilix.walk.home.presenter.StepPresenter
import unnamed.GoldCallback

/** The charge reward: gold ready to take ([reward_gold]) and what is left to earn today. */
class ChargeRewardBean(var reward_gold: Int = 0, var remain_reward_gold: Int = 0)

/**
 * The battery card's requests: [requestChangeStatus] tells the backend whether the phone charges and
 * puts the charge reward it answers into StepPresenter.chargeRewardLiveData; [requestReward] takes a reward, after which
 * the charge reward is asked again, so that a reward taken is no longer waiting.
 */
class NewHomeBatteryModel(private val callback: GoldCallback) {
    fun requestReward(status: String, eventType: String) = HttpClient.enqueue(HttpClient.api.batteryReward(status, eventType),
        { bean, _, msg ->
            callback.onGoldReceived(bean, msg.orEmpty())
            requestChangeStatus(status)
        }, { _, _, msg -> callback.onGoldFailed(msg) })

    fun requestChangeStatus(status: String) = HttpClient.enqueue(HttpClient.api.batteryStatus(status),
        { bean, _, _ -> StepPresenter.chargeRewardLiveData.value = bean }, { _, _, _ -> })
}
