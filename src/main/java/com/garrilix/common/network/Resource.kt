package com.garrilix.common.network

/** What a page shows for a request: loading, its [data] once it succeeded, or the error's [msg]. */
class Resource<T>(val status: Status, val data: T?, val msg: String? = null) {
    companion object {
        fun <T> loading(data: T? = null) = Resource(Status.LOADING, data)

        fun <T> success(data: T?) = Resource(Status.SUCCESS, data)

        fun <T> error(msg: String?, data: T? = null) = Resource(Status.ERROR, data, msg)
    }
}

enum class Status { LOADING, SUCCESS, EMPTY, ERROR }

/** A page that can send its request again after a failure. */
interface RetryListener {
    fun retry()
}
