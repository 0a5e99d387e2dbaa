package com.garrilix.walk.home.model

import com.garrilix.common.bean.walk.HomeTaskCategoryTitle
import com.garrilix.common.bean.walk.MainHeaderTaskBeanList
import com.garrilix.common.bean.walk.NewHomeMainUserInfo
import com.garrilix.common.bean.walk.NewHomeStepPage
import com.garrilix.common.network.BaseResponse
import com.garrilix.common.network.HttpClient
import retrofit2.Call
import unnamed.DataCallback

/** Sends [call] and hands its data (through [map]) or its failure message to the callback under [tag]. */
internal fun <T> DataCallback<Any>.load(call: Call<BaseResponse<T>>, tag: Int, map: (T?) -> Any? = { it }) =
    HttpClient.enqueue(call, { data, _, _ -> onDataLoaded(map(data), tag) }, { _, _, msg -> onFailure(msg, tag) })

/** The home step page's rows: the user's header first, the header tasks mixed in, then the task rows. */
class NewHomeStepModel(private val callback: DataCallback<Any>) {
    fun getUserInfoTag() = 1

    fun getCountdownTag() = 2

    fun requestPageData(uid: String) = callback.load(HttpClient.api.homePage(uid), getUserInfoTag()) { page ->
        page?.let { rows(it) }
    }

    private fun rows(page: NewHomeStepPage): List<Any?> {
        val rows = mutableListOf<Any?>(NewHomeMainUserInfo(page.user))
        page.header_tasks?.let { rows.add(MainHeaderTaskBeanList(it)) }
        rows.add(page.video_task)
        rows.add(page.atm_task)
        page.task_title?.let { rows.add(HomeTaskCategoryTitle(it)) }
        page.tasks?.data?.list?.let(rows::addAll)
        return rows.filterNotNull()
    }
}

/** The header tasks alone. */
class HomeTaskModel(private val callback: DataCallback<Any>) {
    fun getTag() = 3

    fun requestTasks(uid: String) = callback.load(HttpClient.api.homeTasks(uid), getTag())
}

/** The sign-in reward; flow rewards arrive under [getFlowTag]. */
class SignRewardModel(private val callback: DataCallback<Any>) {
    fun getSignTag() = 4

    fun getFlowTag() = 5

    fun requestSignReward(uid: String, gold: String) = callback.load(HttpClient.api.homeSignReward(uid, gold), getSignTag())
}

/** Today's sign-in. */
class SignModel(private val callback: DataCallback<Any>) {
    fun getTag() = 6

    fun requestSign() = callback.load(HttpClient.api.homeSign(), getTag())
}

/** What the user may withdraw. */
class WithdrawInfoModel(private val callback: DataCallback<Any>) {
    fun getTag() = 7

    fun requestWithdrawInfo() = callback.load(HttpClient.api.homeWithdrawInfo(), getTag())
}

/** The captcha a withdrawal asks for, and its check. */
class CaptchaModel(private val callback: DataCallback<Any>) {
    val verifyTag = 8
    private val captchaTag = 9

    fun verify(validate: String, captchaId: String) = callback.load(HttpClient.api.captchaVerify(validate, captchaId), verifyTag)

    fun requestCaptcha() = callback.load(HttpClient.api.captchaRequest(), captchaTag)
}

/** A withdrawal by phone and password. */
class WithdrawModel(private val callback: DataCallback<Any>) {
    val withdrawTag = 10

    fun withdraw(uid: String, mobile: String?, password: String?) =
        callback.load(HttpClient.api.homeWithdraw(uid, mobile.orEmpty(), password.orEmpty()), withdrawTag)
}

/** Gold the user has earned and not yet taken. */
class PendingGoldModel(private val callback: DataCallback<Any>) {
    fun getTag() = 11

    fun requestGold(uid: String) = callback.load(HttpClient.api.homePendingGold(uid), getTag())
}

/** The 100-yuan withdrawal's tasks. */
class BaiYuanModel(private val callback: DataCallback<Any>) {
    fun getTag() = 12

    fun requestList(uid: String) = callback.load(HttpClient.api.homeBaiYuan(uid), getTag())
}
