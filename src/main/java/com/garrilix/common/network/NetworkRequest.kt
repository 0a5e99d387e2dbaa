/*
 * Adapts backend calls to a Callback object: each request builds a call from HttpClient.api, and
 * send hands the callback's two methods to HttpClient.enqueue.
 */
package com.garrilix.common.network

import com.garrilix.common.bean.walk.EnvelopeAwardResultBean

/** Requests whose outcome goes to a [Callback]. */
class NetworkRequest {
    interface Callback<T> {
        fun onSuccess(bean: T?, status: Int, msg: String?)

        /**
         * serverError false means the backend was never reached; errCode is then NETWORK_ERROR.
         */
        fun onFailed(serverError: Boolean, errCode: Int, errMsg: String)
    }

    private fun <T> send(call: retrofit2.Call<BaseResponse<T>>, callback: Callback<T>) {
        HttpClient.enqueue(call, callback::onSuccess, callback::onFailed)
    }

    fun requestEnvelopeAward(callback: Callback<EnvelopeAwardResultBean>) {
        send(HttpClient.api.envelopeAward(), callback)
    }
}
