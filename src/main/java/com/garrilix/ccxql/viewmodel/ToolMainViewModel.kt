/*
 * Holds a status text and the latest charge quotation as LiveData; requestChargeQuotation fetches
 * a quotation for the given size through ApiHelper and posts the result into
 * chargeQuotationLiveData for observers.
 */
package com.garrilix.ccxql.viewmodel

import androidx.lifecycle.MutableLiveData

import com.garrilix.common.bean.ChargeQuotationBean
import com.garrilix.common.network.mvvm.ApiCallback
import com.garrilix.common.network.ApiHelper

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ToolMainViewModel: BaseViewModel() {
    val statusText = MutableLiveData("充电中")
    val chargeQuotationLiveData = MutableLiveData<ChargeQuotationBean>()
    fun requestChargeQuotation(size: String) {
        ApiHelper.getApi(this).getChargeQuotation(size,
            ApiCallback<ChargeQuotationBean>({
                chargeQuotationLiveData.value = it
            }))
    }
}
