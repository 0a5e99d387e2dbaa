package com.garrilix.common.bean.qcjb

/** The backend's check of a solved captcha. */
class YiDunVerifyBean {
    class Result {
        var result: Boolean? = null
    }
}
