package com.ralrolio.common_business.ninelottery_zfb.viewmodel

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.common.withdraw.tixian.WithdrawBaseViewModel
import com.common.withdraw.tixian.WithdrawInfoBean
import com.garrilix.common.bean.ALiPayModel
import com.garrilix.common.bean.ZfbNineLotteryBean
import com.garrilix.common.bean.ZfbNineLotteryResultBean
import com.garrilix.common.bean.ZfbWithdrawInfoData
import com.garrilix.common.bean.qcjb.DailyTaskResultBean
import com.garrilix.common.network.ApiHelper
import com.garrilix.common.network.mvvm.ApiCallback
import com.garrilix.common.utils.ToastUtils
import com.ralrolio.common_business.ninelottery.viewmodel.endLotteryWithdrawals
import com.ralrolio.common_business.ninelottery.viewmodel.spinLottery

/**
 * The Alipay-paid lottery: the page, the payment order for Alipay, the draw (which the backend refuses
 * until Alipay has told it the order is paid), then the prize's withdrawal through the common withdraw flow.
 */
class ZfbNineLotteryViewModel : WithdrawBaseViewModel() {
    private val api = ApiHelper.getApi(this)
    private val handler = Handler(Looper.getMainLooper())
    val lotteryLiveData = MutableLiveData<ZfbNineLotteryBean>()
    val resultLiveData = MutableLiveData<ZfbNineLotteryResultBean?>()

    /** True once the light has stopped on the prize: its withdrawal is due. */
    val drawingLiveData = MutableLiveData<Boolean>()
    val beanUpdateLiveData = MutableLiveData<ZfbNineLotteryBean>()
    val refreshLiveData = MutableLiveData<Boolean>()
    val autoFlagLiveData = MutableLiveData<Boolean>()
    val dailyTaskLiveData = MutableLiveData<DailyTaskResultBean.Result?>()
    val aliPayLiveData = MutableLiveData<ALiPayModel.Result>()
    var isLotteryRunning = false
        private set
    private var info: ZfbWithdrawInfoData? = null

    init {
        endLotteryWithdrawals(dailyTaskLiveData)
    }

    fun setWithdrawInfo(info: ZfbWithdrawInfoData?) {
        this.info = info
    }

    fun setWithdrawing(withdrawing: Boolean) {
        withdrawingFlag = withdrawing
    }

    fun loadLotteryData(type: String, scene: String) {
        api.getZfbLottery(type, scene, ApiCallback({ lotteryLiveData.value = it }, ToastUtils::showToast))
    }

    /** Asks the backend for a payment order and hands it to the page for Alipay. */
    fun pay() {
        api.payZfbLottery(ApiCallback({ aliPayLiveData.value = it }, ToastUtils::showToast))
    }

    fun lottery() {
        val data = lotteryLiveData.value ?: return
        if (isLotteryRunning) return
        isLotteryRunning = true
        api.drawZfbLottery(ApiCallback({ bean ->
            resultLiveData.value = bean
            spinLottery(handler, bean.index, { cell ->
                data.list?.forEachIndexed { i, item -> item.isSelect = i == cell }
                refreshLiveData.value = true
            }) {
                isLotteryRunning = false
                drawingLiveData.value = true
            }
        }) {
            isLotteryRunning = false
            ToastUtils.showToast(it)
        })
    }

    /** Withdraws the prize [bean] through the common flow; [presentId] is the prize's place in the day's draws. */
    fun startWithdraw(activity: Activity, bean: WithdrawInfoBean, presentId: Int) {
        nineLotteryMode = true
        verifyAndWithdraw(bean)
    }

    fun clearState() {
        handler.removeCallbacksAndMessages(null)
        isLotteryRunning = false
        drawingLiveData.value = false
    }

    override fun onCleared() {
        super.onCleared()
        handler.removeCallbacksAndMessages(null)
    }
}
