package com.garrilix.walk.home.presenter

import android.app.Activity
import unnamed.LoginView
import unnamed.WechatHelper

/** WeChat sign-in: asks WeChat for an auth code, then signs in with it at the backend. */
class WechatLoginPresenter(activity: Activity, loginView: LoginView) {
    private val wechat = WechatHelper(activity, loginView)

    /** WeChat's code comes back as a BindWXEvent carrying [position]. */
    fun startWechatLogin(position: String) = wechat.start(position)

    fun handleWechatCode(code: String?) = wechat.handleCode(code)
}
