package com.ralrolio.common_business.ninelottery.viewmodel

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.common.withdraw.tixian.WithdrawBaseViewModel
import com.common.withdraw.tixian.WithdrawInfoBean
import com.garrilix.ad.msdk.presenter.RewardSingleNewPresenter
import com.garrilix.common.bean.NineLotteryBean
import com.garrilix.common.bean.NineLotteryResultBean
import com.garrilix.common.bean.WithdrawInfoData
import com.garrilix.common.bean.qcjb.DailyTaskResultBean
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.common.network.ApiHelper
import com.garrilix.common.network.mvvm.ApiCallback
import com.garrilix.common.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import unnamed.AdRequest

/**
 * The cash nine-grid lottery: the page from the backend, a draw the backend decides (the light runs round
 * the grid to its cell, then lotteryDone), more draws for reward video 20081, a gift's video, a cash prize's
 * withdrawal through the common withdraw flow.
 */
class NineLotteryViewModel : WithdrawBaseViewModel() {
    private val api = ApiHelper.getApi(this)
    private val handler = Handler(Looper.getMainLooper())
    private val lottery = MutableLiveData<NineLotteryBean>()
    private val lotteryDone = MutableLiveData<Boolean>()
    private val result = MutableLiveData<NineLotteryResultBean?>()
    private val lotteryUpdate = MutableLiveData<NineLotteryBean>()
    private val adapterRefresh = MutableLiveData<Boolean>()
    private val autoTrigger = MutableLiveData<Boolean>()
    private val task = MutableLiveData<DailyTaskResultBean.Result?>()
    private var withdrawData: WithdrawInfoData? = null
    private var running = false

    init {
        endLotteryWithdrawals(task)
    }

    fun getLotteryLiveData(): LiveData<NineLotteryBean> = lottery

    fun getLotteryDoneLiveData(): LiveData<Boolean> = lotteryDone

    fun getResultLiveData(): LiveData<NineLotteryResultBean?> = result

    fun getLotteryUpdateLiveData(): LiveData<NineLotteryBean> = lotteryUpdate

    fun getAdapterRefreshLiveData(): LiveData<Boolean> = adapterRefresh

    fun getAutoTriggerLiveData(): LiveData<Boolean> = autoTrigger

    /** The flow's paid withdrawal. */
    fun getWithdrawBeanLiveData(): LiveData<WithdrawInfoBean?> = withdrawInfoLiveData

    fun getTaskLiveData(): LiveData<DailyTaskResultBean.Result?> = task

    fun getWithdrawData() = withdrawData

    fun setWithdrawData(data: WithdrawInfoData?) {
        withdrawData = data
    }

    fun isLotteryRunning() = running

    fun loadData(type: String, scene: String) {
        api.getNineLottery(type, scene, ApiCallback({ lottery.value = it }, ToastUtils::showToast))
    }

    fun startNormalLottery() = draw()

    /** A draw with none left, where the page needs no video for it; the backend says whether it may. */
    fun startLotteryDirect() = draw()

    private fun draw() {
        val data = lottery.value ?: return
        if (running) return
        running = true
        api.drawNineLottery(ApiCallback({ bean ->
            spinLottery(handler, bean.index, { cell ->
                data.list?.forEachIndexed { i, item -> item.isSelect = i == cell }
                adapterRefresh.value = true
            }) {
                data.cxjdj_num = bean.cxjdj_num
                lotteryUpdate.value = data
                running = false
                result.value = bean
                lotteryDone.value = true
            }
        }) {
            running = false
            ToastUtils.showToast(it)
        })
    }

    /**
     * Plays reward video [adId] of [type]. Once watched, video 20081 buys lingqu_ad_num draws (and asks the
     * page for its automatic draw), any other pays the backend's gold for the video; then [onDone].
     */
    fun showAd(activity: Activity, adId: Int, type: Int, onDone: () -> Unit) {
        RewardSingleNewPresenter.getInstance(activity).showRewardVideo(activity, type, object : RewardSingleNewPresenter.RewardCallback {
            override fun success() {
                if (adId == AD_MORE_DRAWS) {
                    api.addNineLotteryDraws(ApiCallback({ bean ->
                        val data = lottery.value ?: return@ApiCallback
                        data.cxjdj_num = bean.cxjdj_num
                        lotteryUpdate.value = data
                        autoTrigger.value = true
                        onDone()
                    }, ToastUtils::showToast))
                } else {
                    AdRequest(activity, type).apply { config(adId, "", "") }.requestGold({ _, _ ->
                        EventBus.getDefault().post(RefreshHomeEvent(true, RefreshHomeEvent.POSITION_NINE_LOTTERY))
                        onDone()
                    }, ToastUtils::showToast)
                }
            }
        })
    }

    /** Shows the prize of a draw that ended while the page was away; false when there is none. */
    fun tryShowDialog(activity: Activity): Boolean {
        if (lotteryDone.value != true) return false
        lotteryDone.value = true
        return true
    }

    /** The draw's prize is shown; the result stays for its withdrawal. */
    fun clearResult() {
        lotteryDone.value = false
    }

    /** Stops a running draw and forgets its result. */
    fun reset() {
        handler.removeCallbacksAndMessages(null)
        running = false
        result.value = null
        lotteryDone.value = false
    }

    /**
     * Withdraws cash prize [info] through the common flow (bind, captcha, phone check, then submitNineLottery);
     * with showDialogMode the pay type is chosen first. [auto] 1: started by the prize's popup.
     */
    fun doWithdraw(activity: Activity, info: WithdrawInfoBean, auto: Int) {
        nineLotteryMode = true
        verifyAndWithdrawBySelectType(info)
    }

    override fun onCleared() {
        super.onCleared()
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        /** The reward video that buys more draws. */
        const val AD_MORE_DRAWS = 20081
    }
}

/**
 * Ends each withdrawal of a lottery's prize: a payout (callback 9) posts the day's withdraw task to [task],
 * a refusal (0) shows the backend's word.
 */
fun WithdrawBaseViewModel.endLotteryWithdrawals(task: MutableLiveData<DailyTaskResultBean.Result?>) {
    callback = { code, msg ->
        if (code == 9) ApiHelper.getApi(this).getDailyTask(ApiCallback({ task.value = it }))
        if (code == 0 && msg != null) ToastUtils.showToast(msg.toString())
    }
}

/** The grid's outer cells in the order the light runs round them. */
private val RING = intArrayOf(0, 1, 2, 5, 8, 7, 6, 3)

/** Runs the light once round the grid and on to cell [target], a step each 80 ms, then [onEnd]. */
fun spinLottery(handler: Handler, target: Int, onStep: (Int) -> Unit, onEnd: () -> Unit) {
    val steps = RING.size + RING.indexOf(target).coerceAtLeast(0) + 1
    for (step in 0 until steps) {
        handler.postDelayed({ onStep(RING[step % RING.size]) }, step * 80L)
    }
    handler.postDelayed(onEnd, steps * 80L)
}
