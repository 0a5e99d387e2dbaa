package com.garrilix.walk.home.model

import com.garrilix.common.network.ApiHelper
import unnamed.DataCallback

/**
 * The withdrawal's captcha check: [submit] sends a solved challenge, [request] reports an unsolved
 * one, which the backend refuses (the user's challenge stays the same).
 */
class CaptchaRequester(callback: DataCallback<Any>) : BaseRequester(callback, 2) {
    fun request() = submit("", "")

    fun submit(validate: String, captchaId: String) = ApiHelper.getApi(this).verifyCaptcha(validate, captchaId, answer())
}
