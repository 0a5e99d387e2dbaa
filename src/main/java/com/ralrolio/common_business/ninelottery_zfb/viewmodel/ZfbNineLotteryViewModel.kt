package com.ralrolio.common_business.ninelottery_zfb.viewmodel

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.common.withdraw.tixian.WithdrawInfoBean
import com.garrilix.common.bean.ALiPayModel
import com.garrilix.common.bean.ZfbNineLotteryBean
import com.garrilix.common.bean.ZfbNineLotteryResultBean
import com.garrilix.common.bean.ZfbWithdrawInfoData
import com.garrilix.common.bean.qcjb.DailyTaskResultBean
import com.garrilix.common.network.ApiHelper
import com.garrilix.common.network.mvvm.ApiCallback
import com.garrilix.common.utils.ToastUtils
import com.ralrolio.common_business.ninelottery.viewmodel.spinLottery
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * The Alipay-paid lottery: the page, the payment order for Alipay, the draw (which the backend refuses
 * until Alipay has told it the order is paid), then the prize's withdrawal into the balance.
 */
class ZfbNineLotteryViewModel : BaseViewModel() {
    private val api = ApiHelper.getApi(this)
    private val handler = Handler(Looper.getMainLooper())
    val lotteryLiveData = MutableLiveData<ZfbNineLotteryBean>()
    val resultLiveData = MutableLiveData<ZfbNineLotteryResultBean?>()

    /** True once the light has stopped on the prize: its withdrawal is due. */
    val drawingLiveData = MutableLiveData<Boolean>()
    val beanUpdateLiveData = MutableLiveData<ZfbNineLotteryBean>()
    val refreshLiveData = MutableLiveData<Boolean>()
    val autoFlagLiveData = MutableLiveData<Boolean>()
    val withdrawInfoLiveData = MutableLiveData<WithdrawInfoBean?>()
    val dailyTaskLiveData = MutableLiveData<DailyTaskResultBean.Result?>()
    val aliPayLiveData = MutableLiveData<ALiPayModel.Result>()
    var isLotteryRunning = false
        private set
    private var info: ZfbWithdrawInfoData? = null
    val withdrawInfo: ZfbWithdrawInfoData? get() = info
    private var withdrawing = false

    fun setWithdrawInfo(info: ZfbWithdrawInfoData?) {
        this.info = info
    }

    fun setWithdrawing(withdrawing: Boolean) {
        this.withdrawing = withdrawing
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

    /** Pays the prize [bean] into the balance; [presentId] is the prize's place in the day's draws. */
    fun startWithdraw(activity: Activity, bean: WithdrawInfoBean, presentId: Int) {
        if (!withdrawing) return
        api.withdrawLottery(bean.withdraw_id.orEmpty(), bean.money.orEmpty(), bean.pay_type ?: 0, ApiCallback({
            withdrawing = false
            withdrawInfoLiveData.value = bean
            dailyTaskLiveData.value = it.task
        }) {
            withdrawing = false
            ToastUtils.showToast(it)
        })
    }

    fun clearState() {
        handler.removeCallbacksAndMessages(null)
        isLotteryRunning = false
        drawingLiveData.value = false
    }

    override fun onCleared() {
        handler.removeCallbacksAndMessages(null)
    }
}
