package com.garrilix.common.network

import android.os.Handler
import android.os.Looper
import com.garrilix.common.app.AppConstants
import com.garrilix.walk.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Sends the requests of ApiService to the backend named by the api_base_url setting. */
object HttpClient {
    /** The code of a failure that never reached the backend. */
    const val NETWORK_ERROR = -1

    private val main = Handler(Looper.getMainLooper())

    val api: ApiService by lazy {
        Retrofit.Builder()
            .baseUrl(AppConstants.app.getString(R.string.api_base_url))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }

    /**
     * Runs [call] and reports on the main thread: [onSuccess] with the result, status and msg of a
     * status-1 answer; otherwise [onFailed] with serverError true and the answer's status (or the HTTP
     * code), or serverError false and NETWORK_ERROR when the backend could not be reached.
     */
    fun <T> enqueue(
        call: Call<BaseResponse<T>>,
        onSuccess: (T?, Int, String?) -> Unit,
        onFailed: (Boolean, Int, String) -> Unit,
    ) {
        call.enqueue(object : Callback<BaseResponse<T>> {
            override fun onResponse(call: Call<BaseResponse<T>>, response: Response<BaseResponse<T>>) {
                val body = response.body()
                main.post {
                    when {
                        body == null -> onFailed(true, response.code(), response.message())
                        body.isSuccess -> onSuccess(body.result, body.status, body.msg)
                        else -> onFailed(true, body.status, body.msg.orEmpty())
                    }
                }
            }

            override fun onFailure(call: Call<BaseResponse<T>>, t: Throwable) {
                main.post { onFailed(false, NETWORK_ERROR, t.message.orEmpty()) }
            }
        })
    }
}
