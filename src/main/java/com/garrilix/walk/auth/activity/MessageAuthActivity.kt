package com.garrilix.walk.auth.activity

import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.common.bean.walk.UserVerityEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.ApiHelper
import com.garrilix.common.network.mvvm.ApiCallback
import com.garrilix.walk.R
import org.greenrobot.eventbus.EventBus
import unnamed.AuthManager
import unnamed.onDebouncedClick

/**
 * The SMS phone check: sends a code to the phone entered, binds the phone with the code typed, then
 * posts a UserVerityEvent for the page that opened it (extra "position") and closes.
 */
class MessageAuthActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message_auth)
        AuthManager.get().setMessageAuthPending(true)
        val phone = findViewById<EditText>(R.id.etPhone)
        val code = findViewById<EditText>(R.id.etCode)
        val api = ApiHelper.getApi(this)
        findViewById<android.view.View>(R.id.tvSendCode).onDebouncedClick {
            api.answerSendSms(phone.text.toString(), ApiCallback({ ToastHelper.show("验证码已发送") }, ToastHelper::show))
        }
        findViewById<android.view.View>(R.id.tvConfirm).onDebouncedClick {
            api.answerBindPhone(phone.text.toString(), code.text.toString(), ApiCallback({
                AuthManager.get().setMessageAuthPending(false)
                EventBus.getDefault().post(UserVerityEvent(intent.getStringExtra("position")))
                finish()
            }, ToastHelper::show))
        }
    }
}
