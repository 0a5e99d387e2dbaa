package com.garrilix.common.event

/** The outcome of a one-key login; [message] says why it failed. */
class OneKeyLoginEvent(val result: Boolean) {
    var message = ""

    fun setErrorMsg(msg: String) {
        message = msg
    }
}
