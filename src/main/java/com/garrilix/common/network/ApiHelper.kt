package com.garrilix.common.network

import com.garrilix.common.bean.ChargeQuotationBean
import com.garrilix.common.bean.walk.HomeMePage
import com.garrilix.common.bean.walk.HomeMeUserInfo
import com.garrilix.common.network.mvvm.ApiCallback

/** The backend's requests for a page or view model, each answered through an [ApiCallback]. */
class ApiHelper private constructor() {

    fun getChargeQuotation(size: String, callback: ApiCallback<ChargeQuotationBean>) {
        callback.send(HttpClient.api.chargeQuotation(size))
    }

    fun getMeUserInfo(callback: ApiCallback<HomeMeUserInfo>) {
        callback.send(HttpClient.api.meUserInfo())
    }

    fun getMePage(page: Int, callback: ApiCallback<HomeMePage>) {
        callback.send(HttpClient.api.mePage(page))
    }

    companion object {
        private val api = ApiHelper()

        /** [owner] is the page or view model that asks. */
        @JvmStatic
        fun getApi(owner: Any?): ApiHelper = api
    }
}
