package com.garrilix.common.app

import android.app.Activity
import android.content.Intent
import com.garrilix.common.network.ApiHelper
import com.garrilix.common.network.mvvm.ApiCallback
import unnamed.UserManager

/** The user's sign-in: whether there is one, the sign-in page, the user's info once signed in. */
class LoginManager private constructor() {
    fun isLoggedIn() = AppState.getUserId().isNotEmpty()

    fun goLogin(activity: Activity?) {
        activity?.startActivity(Intent().setClassName(activity, LOGIN_PAGE))
    }

    /** Reloads the signed-in user's name from the backend. */
    fun refreshLogin(activity: Activity?) {
        if (!isLoggedIn()) return
        ApiHelper.getApi(activity).getMeUserInfo(ApiCallback({ UserManager.getInstance().name = it.data?.nickname }))
    }

    companion object {
        const val LOGIN_PAGE = "com.garrilix.walk.home.activity.LoginActivity"

        private val instance = LoginManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
