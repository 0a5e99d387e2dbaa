package com.garrilix.walk.home.presenter

import android.app.Activity
import com.garrilix.common.app.AppState
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.network.ApiHelper
import com.garrilix.common.network.mvvm.ApiCallback
import unnamed.LoginView
import unnamed.UserManager
import unnamed.WechatHelper

/** WeChat sign-in: asks WeChat for an auth code, then signs in with it at the backend. */
class WechatLoginPresenter(activity: Activity, private val loginView: LoginView) {
    private val wechat = WechatHelper(activity, loginView)

    /** WeChat's code comes back as a BindWXEvent carrying [position]. */
    fun startWechatLogin(position: String) = wechat.start(position)

    fun handleWechatCode(code: String?) {
        ApiHelper.getApi(this).wxLogin(code.orEmpty(), ApiCallback({
            UserManager.getInstance().token = it.token.orEmpty()
            AppState.setUserId(it.uid.orEmpty())
            UserManager.getInstance().name = it.nickname
            loginView.onWechatLoginSuccess(WechatBean().apply { nickname = it.nickname })
        }, loginView::onWechatLoginFail))
    }
}
