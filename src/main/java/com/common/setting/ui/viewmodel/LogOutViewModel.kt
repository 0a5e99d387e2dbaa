package com.common.setting.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.app.LoginManager
import com.garrilix.common.network.ApiHelper
import com.garrilix.common.network.mvvm.ApiCallback
import com.garrilix.common.utils.ToastUtils
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.UserManager

/** The log-off page: whether the consent row shows, whether it is ticked, and the log-off request. */
class LogOutViewModel : BaseViewModel() {
    /** True once the agreement has loaded: the consent row and the button show. */
    val visibilityData = MutableLiveData(false)

    /** True while the consent is ticked: the button is enabled. */
    val enabledData = MutableLiveData(false)

    /** Set when the backend has logged the account off and the app has signed its user out. */
    val loggedOffData = MutableLiveData<Boolean>()

    fun logOff() {
        ApiHelper.getApi(this).logOff(UserManager.getInstance().token, ApiCallback({
            LoginManager.getInstance().logOut()
            loggedOffData.value = true
        }, { ToastUtils.showToast(it) }))
    }
}
