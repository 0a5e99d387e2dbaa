package com.garrilix.common.network.mvvm

import com.garrilix.common.network.BaseResponse
import com.garrilix.common.network.HttpClient
import retrofit2.Call

/** Hands a successful request's data to [onSuccess] and the message of a failed one to [onFail]. */
class ApiCallback<T>(
    private val onSuccess: (T) -> Unit,
    private val onFail: (String) -> Unit = {},
) {
    fun send(call: Call<BaseResponse<T>>) {
        HttpClient.enqueue(call, { data, _, msg ->
            if (data != null) onSuccess(data) else onFail(msg.orEmpty())
        }, { _, _, errMsg -> onFail(errMsg) })
    }
}
