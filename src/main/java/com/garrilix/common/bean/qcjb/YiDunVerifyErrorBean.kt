package com.garrilix.common.bean.qcjb

/** The backend's answer to a failed captcha: whether the attempts are used up, and what to tell the user. */
class YiDunVerifyErrorBean {
    class Result {
        var captcha_verify_out: Boolean? = null
        var captcha_verify_out_text: String? = null
    }
}
