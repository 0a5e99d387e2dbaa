package com.garrilix.walk.redenveloprain.viewmodel

import android.app.Activity
import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garrilix.ad.msdk.presenter.RewardSingleNewPresenter
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.OldRedFallInfoBean
import com.garrilix.common.bean.RedFallPackageBean
import com.garrilix.common.bean.qcjb.DailyTaskResultBean
import com.garrilix.common.network.ApiHelper
import com.garrilix.common.network.mvvm.ApiCallback
import com.garrilix.common.utils.ToastUtils
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * A red-envelope rain round: its info from the backend, the countdown (seconds left, then -1), the taps
 * counted, and after the result's reward video the payout the backend computes from the count.
 */
class RedEnvelopRainFallingViewModel : BaseViewModel() {
    private val redFallInfo = MutableLiveData<OldRedFallInfoBean>()
    private val countdown = MutableLiveData<Long>()
    private val redFallPackage = MutableLiveData<RedFallPackageBean>()
    private val goldResult = MutableLiveData<GoldBean>()
    private val dailyTaskResult = MutableLiveData<DailyTaskResultBean.Result?>()
    private val closeEvent = MutableLiveData<Boolean>()
    private val finishEvent = MutableLiveData<Boolean>()
    private var clickCount = 0
    private var timer: CountDownTimer? = null
    private val api get() = ApiHelper.getApi(this)

    fun redFallInfo(): LiveData<OldRedFallInfoBean> = redFallInfo
    fun countdown(): LiveData<Long> = countdown
    fun redFallPackage(): LiveData<RedFallPackageBean> = redFallPackage
    fun goldResult(): LiveData<GoldBean> = goldResult
    fun dailyTaskResult(): LiveData<DailyTaskResultBean.Result?> = dailyTaskResult
    fun closeEvent(): LiveData<Boolean> = closeEvent
    fun finishEvent(): LiveData<Boolean> = finishEvent

    fun clickCount() = clickCount

    fun updateClickCount(count: Int) {
        clickCount = count
    }

    /** A round that can't start (no rounds left) tells why and ends the page. */
    fun loadRedFallInfo() = api.getRedFallInfo(ApiCallback({ redFallInfo.value = it }) {
        ToastUtils.showToast(it)
        finishEvent.value = true
    })

    /** Ticks the round's seconds down, then -1 once it has rained [OldRedFallInfoBean.time] seconds. */
    fun startCountdown() {
        val seconds = redFallInfo.value?.time ?: return
        timer?.cancel()
        countdown.value = seconds.toLong()
        timer = object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                countdown.value = (millisUntilFinished + 999) / 1000
            }

            override fun onFinish() {
                countdown.value = -1
            }
        }.start()
    }

    /** Plays the result's reward video; once watched, the round's taps are paid. A failed payout closes the page. */
    fun showRewardAd(activity: Activity, position: Int, adType: Int) {
        RewardSingleNewPresenter.getInstance(activity).showRewardVideo(activity, position, object : RewardSingleNewPresenter.RewardCallback {
            override fun success() = api.getRedFallPackage(clickCount, ApiCallback({ redFallPackage.value = it }) {
                ToastUtils.showToast(it)
                closeEvent.value = true
            })
        })
    }

    /** After a payout: the daily rain task's progress. */
    fun handleRedFallPackage() = api.getDailyTask(ApiCallback({ dailyTaskResult.value = it }))

    override fun onCleared() {
        timer?.cancel()
    }
}
