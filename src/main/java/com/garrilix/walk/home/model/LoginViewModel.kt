package com.garrilix.walk.home.model

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.TargetWithdrawResultBean
import com.garrilix.common.network.ApiHelper
import com.garrilix.common.network.mvvm.ApiCallback
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** The sign-in page's RTA cash: after an Alipay sign-in the backend pays it out. */
class LoginViewModel : BaseViewModel() {
    /** The payout, or null when the backend refused it. */
    val withdrawResult = MutableLiveData<TargetWithdrawResultBean?>()

    fun checkRtaStatus() {
        ApiHelper.getApi(this).rtaWithdraw(ApiCallback({ withdrawResult.value = it }) { withdrawResult.value = null })
    }
}
