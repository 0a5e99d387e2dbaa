package com.garrilix.common.app

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter
import com.garrilix.common.bean.UserLoginBean
import com.garrilix.common.bean.walk.SynWeChatEvent
import com.garrilix.common.network.ApiHelper
import com.garrilix.common.network.mvvm.ApiCallback
import org.greenrobot.eventbus.EventBus
import unnamed.UserManager

/**
 * The user's sign-in: whether there is one, whether the agreement must be ticked, whether a sign-in
 * is under way; opens the sign-in page at its route; keeps the user a sign-in names until log-off;
 * reloads the user's info once signed in.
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

    /** Keeps the user the backend's sign-in answered with; the pages showing the user refresh when next shown. */
    fun onSignedIn(user: UserLoginBean) {
        UserManager.getInstance().token = user.token.orEmpty()
        AppState.setUserId(user.uid.orEmpty())
        UserManager.getInstance().name = user.nickname
        EventBus.getDefault().post(SynWeChatEvent(true))
    }

    /** Forgets the signed-in user, after the account was logged off. */
    fun logOut() {
        UserManager.getInstance().token = ""
        AppState.setUserId("")
        UserManager.getInstance().name = null
        EventBus.getDefault().post(SynWeChatEvent(true))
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
        fun getInstance() = instance
    }
}
