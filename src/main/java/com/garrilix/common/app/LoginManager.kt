package com.garrilix.common.app

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter
import com.garrilix.common.network.ApiHelper
import com.garrilix.common.network.mvvm.ApiCallback
import unnamed.UserManager

/**
 * The user's sign-in: whether there is one, whether the agreement must be ticked, whether a sign-in
 * is under way; opens the sign-in page at its route; reloads the user's info once signed in.
 */
class LoginManager private constructor() {
    /** The sign-in page asks for the agreement tick before WeChat or Alipay. */
    val isAgreementRequired = true

    private var loginInProgress = false

    fun isLoggedIn() = AppState.getUserId().isNotEmpty()

    fun isLoginInProgress() = loginInProgress

    fun setLoginInProgress(value: Boolean) {
        loginInProgress = value
    }

    fun goLogin(activity: Activity?) {
        if (activity != null) ARouter.getInstance().build(LOGIN_PATH).greenChannel().navigation(activity)
    }

    /** Reloads the signed-in user's name from the backend. */
    fun refreshLogin(activity: Activity?) {
        if (!isLoggedIn()) return
        ApiHelper.getApi(activity).getMeUserInfo(ApiCallback({ UserManager.getInstance().name = it.data?.nickname }))
    }

    companion object {
        const val LOGIN_PATH = "/b_walk_feed/LoginActivity"
        const val LOGIN_PAGE = "com.garrilix.walk.home.activity.LoginActivity"

        private val instance = LoginManager()

        @JvmStatic
        fun get() = instance

        @JvmStatic
        fun getInstance() = instance
    }
}
