package com.garrilix.common.network

/** Every backend answer: status 1 is success, msg says why not, result holds the data. */
class BaseResponse<T>(val status: Int = 0, val msg: String? = null, val result: T? = null) {
    val isSuccess: Boolean get() = status == SUCCESS

    companion object {
        const val SUCCESS = 1
    }
}
