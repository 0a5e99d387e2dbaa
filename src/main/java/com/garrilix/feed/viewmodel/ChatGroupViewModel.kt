package com.garrilix.feed.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.chat_group.ChatGroupFeedMessageBean
import com.garrilix.common.bean.chat_group.ChatGroupGetNextRedBean
import com.garrilix.common.bean.chat_group.ChatGroupMessageBackBean
import com.garrilix.common.bean.chat_group.ChatGroupNewerRedExpireBean
import com.garrilix.common.bean.chat_group.ChatGroupPageBean
import com.garrilix.common.bean.chat_group.ChatGroupPageRefreshBean
import com.garrilix.common.bean.chat_group.ChatGroupRandomMessageBean
import com.garrilix.common.bean.chat_group.ChatGroupResultBean
import com.garrilix.common.network.ApiHelper
import com.garrilix.common.network.Resource
import com.garrilix.common.network.mvvm.ApiCallback
import com.garrilix.common.utils.DialogUtils
import com.garrilix.common.utils.ToastUtils
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * A chat group's requests and their answers. Each request is marked busy until its answer arrives;
 * the page asks before sending another. The loading shown while a red is opened or checked closes
 * with the answer.
 */
class ChatGroupViewModel : BaseViewModel() {
    val pageLiveData = MutableLiveData<Resource<ChatGroupPageBean>>()

    /** The replies to a sent message. */
    val pageRefreshLiveData = MutableLiveData<ChatGroupMessageBackBean>()
    val resultLiveData = MutableLiveData<ChatGroupResultBean>()

    /** True when the red being opened could not be had: it is gone. */
    val expireLiveData = MutableLiveData<Boolean>()

    /** The balance and tasks. */
    val refreshLiveData = MutableLiveData<ChatGroupPageRefreshBean>()
    val newerExpireLiveData = MutableLiveData<ChatGroupNewerRedExpireBean>()
    val newerArrivedLiveData = MutableLiveData<ChatGroupResultBean>()
    val feedMessagesLiveData = MutableLiveData<ChatGroupFeedMessageBean>()

    /** A random message, or null when none came: the page schedules the next either way. */
    val randomMessageLiveData = MutableLiveData<ChatGroupRandomMessageBean?>()

    /** The next red, or null when none came. */
    val nextRedLiveData = MutableLiveData<ChatGroupGetNextRedBean?>()
    val inputLiveData = MutableLiveData<String>()
    val moneyLiveData = MutableLiveData<String>()

    private var groupType = ""
    private var checking = false
    private var opening = false
    private var busy = false
    private var feedLoading = false
    private var randomBusy = false

    private val api get() = ApiHelper.getApi(this)

    fun isChecking() = checking

    fun isOpening() = opening

    fun isBusy() = busy

    fun isFeedLoading() = feedLoading

    fun isRandomBusy() = randomBusy

    /** Loads a page of group [groupType]: [actionType] 1 the first page, 2 earlier messages (put on top). */
    fun requestPageData(actionType: String, groupType: String, requestMode: Int?) {
        this.groupType = groupType
        pageLiveData.value = Resource.loading(pageLiveData.value?.data)
        api.getChatGroupPage(actionType, groupType, requestMode ?: 1, ApiCallback({
            it.pageActionType = actionType.toIntOrNull() ?: 0
            if (it.pageActionType == 2) it.pullMoreAddPosition = 1
            pageLiveData.value = Resource.success(it)
        }) { pageLiveData.value = Resource.error(it, pageLiveData.value?.data) })
    }

    /** Brings the balance and tasks up to date before a red is opened. */
    fun reloadRedEnvelopes() {
        busy = true
        api.refreshChatGroup(groupType, ApiCallback({
            busy = false
            refreshLiveData.value = it
        }) { busy = false })
    }

    fun requestPageRefresh() = api.refreshChatGroup(groupType, ApiCallback({ refreshLiveData.value = it }))

    fun openRedEnvelope(hongbaoId: String, groupType: String) {
        opening = true
        api.openChatGroupRed(hongbaoId, groupType, ApiCallback({
            opening = false
            DialogUtils.dismiss()
            resultLiveData.value = it
        }) {
            opening = false
            DialogUtils.dismiss()
            ToastUtils.showToast(it)
            expireLiveData.value = true
        })
    }

    fun checkNewerRed() {
        checking = true
        api.checkChatGroupNewerRed(groupType, ApiCallback({
            checking = false
            DialogUtils.dismiss()
            newerExpireLiveData.value = it
        }) {
            checking = false
            DialogUtils.dismiss()
            newerExpireLiveData.value = ChatGroupNewerRedExpireBean()
        })
    }

    fun requestNewerRed() {
        opening = true
        api.takeChatGroupNewerRed(groupType, ApiCallback({
            opening = false
            DialogUtils.dismiss()
            newerArrivedLiveData.value = it
        }) {
            opening = false
            DialogUtils.dismiss()
            ToastUtils.showToast(it)
        })
    }

    fun requestOneFeed() {
        feedLoading = true
        api.getChatGroupFeed(groupType, ApiCallback({
            feedLoading = false
            feedMessagesLiveData.value = it
        }) { feedLoading = false })
    }

    /** [type] "0" any message, "2" a text only (no red while one is being opened). */
    fun getRandomMessage(groupType: String, type: String) {
        randomBusy = true
        api.getChatGroupRandom(groupType, type, ApiCallback({
            randomBusy = false
            randomMessageLiveData.value = it
        }) {
            randomBusy = false
            randomMessageLiveData.value = null
        })
    }

    fun requestNextRed(groupType: String) =
        api.getChatGroupNextRed(groupType, ApiCallback({ nextRedLiveData.value = it }) { nextRedLiveData.value = null })

    /** Sends the text being input; the replies come in [pageRefreshLiveData]. */
    fun sendMessage(groupType: String) {
        val text = inputLiveData.value?.trim().orEmpty()
        if (text.isEmpty()) return
        api.sendChatGroupMessage(groupType, text, ApiCallback({ pageRefreshLiveData.value = it }))
    }
}
