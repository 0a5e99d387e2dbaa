/*
 * The withdraw button calls the presenter's loadWithdrawInfo. When the presenter reports step 0,
 * the page asks for READ_PHONE_STATE, and the result then starts phone verification. EventBus
 * events whose position is the presenter's simple class name forward WeChat's code and the phone
 * check's pass to the presenter, and any RefreshHomeEvent reloads the balance. The subscription
 * lasts from onCreate to onDestroy.
 */
package com.garrilix.walk.home.activity

import android.Manifest
import android.os.Bundle
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.common.bean.walk.UserVerityEvent
import com.garrilix.common.network.ApiHelper
import com.garrilix.common.network.mvvm.ApiCallback
import com.garrilix.walk.R
import com.garrilix.walk.home.presenter.HongBaoTxPresenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.onDebouncedClick

/**
 * The ATM withdrawal page: the user's balance and a withdraw button that runs the withdrawal chain
 * (HongBaoTxPresenter), handing it WeChat's bind code, the phone check and the SMS check's pass.
 */
class AtmWithDrawActivity : AppCompatActivity() {
    private lateinit var presenter: HongBaoTxPresenter
    /**
     * Registered as a property initializer, so it exists before the activity starts, as the
     * Activity Result API requires. The result is ignored: granted or denied, phone verification
     * starts.
     */
    private val phonePermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        presenter.startPhoneVerify()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_atm_withdraw)
        presenter = HongBaoTxPresenter(this) { step ->
            // 0: the phone must be checked before the request.
            if (step == 0) phonePermission.launch(Manifest.permission.READ_PHONE_STATE)
        }
        findViewById<TextView>(R.id.tvWithdraw).onDebouncedClick { presenter.loadWithdrawInfo() }
        // Registered after presenter is assigned, so no event handler meets an uninitialised
        // presenter.
        EventBus.getDefault().register(this)
        loadBalance()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    private fun loadBalance() = ApiHelper.getApi(this).getMeUserInfo(ApiCallback({
        // If data or money is null, the page shows "0.00".
        findViewById<TextView>(R.id.tvBalance).text = it.data?.money ?: "0.00"
    }))

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWXEvent(event: BindWXEvent) {
        // Only events sent under the presenter's simple class name reach it; a null code becomes
        // "".
        if (event.position == HongBaoTxPresenter::class.java.simpleName) presenter.onWechatCodeCallBack(event.code.orEmpty())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserVerityEvent(event: UserVerityEvent) {
        if (event.position == HongBaoTxPresenter::class.java.simpleName) presenter.onPhoneVerifyPassed()
    }

    /**
     * Any RefreshHomeEvent reloads the balance, whatever its fields.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshHomeEvent(event: RefreshHomeEvent) = loadBalance()
}
