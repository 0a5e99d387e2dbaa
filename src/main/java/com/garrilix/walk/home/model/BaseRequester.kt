package com.garrilix.walk.home.model

import com.garrilix.common.network.mvvm.ApiCallback
import unnamed.DataCallback

/** A backend request whose answer goes to [callback] tagged with [requestType]. */
open class BaseRequester(private val callback: DataCallback<Any>, val requestType: Int) {
    protected fun <T> answer() = ApiCallback<T>({ callback.onDataLoaded(it, requestType) }) { callback.onFailure(it, requestType) }
}
