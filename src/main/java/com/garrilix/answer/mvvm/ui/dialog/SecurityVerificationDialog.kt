/*
 * Runs a phone verification popup: the user asks for an SMS code for the phone number held in the
 * view model, then submits the number and code back to it. onCreate binds SecurityClickHandler and
 * the view model into the layout and starts observing send results. A non-null result starts a
 * 60-second countdown that swaps the get-code button for a seconds label. A null result, or the
 * end of the countdown, swaps them back.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogSecurityVerificationBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.KeyboardUtils
import com.garrilix.common.utils.PhoneUtils
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

@SuppressLint("ViewConstructor")
class SecurityVerificationDialog(
    private val activity: Activity,
    private val viewModel: AnswerHomeViewModel
) : BaseCenterPopupView(activity) {
    /**
     * Kept so that a new countdown, or the finish callback, can cancel the one already running; it
     * stays null until the first successful send.
     */
    private var countDownTimer: CountDownTimer? = null
    private var binding: DialogSecurityVerificationBinding? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_security_verification

    override fun onCreate() {
        super.onCreate()
        
        // 观察发送验证码结果
        observeSendCode()

        // The observer is attached before this binding exists, so the observer and the click code
        // reach the views only through binding?. and skip UI updates while it is null.
        binding = DataBindingUtil.bind(popupImplView)
        binding?.apply {
            clickHandler = SecurityClickHandler()
            viewModel = this@SecurityVerificationDialog.viewModel
        }
    }

    inner class SecurityClickHandler {
        fun onGetCodeClick(view: View) {
            // Returns early whenever ClickUtils.isFastClick() is false; only a true result lets
            // the request go on.
            if (!ClickUtils.isFastClick()) return
            if (!TextUtils.isEmpty(viewModel.phoneNumber().value) && PhoneUtils.isPhoneNumber(
                    viewModel.phoneNumber().value ?: ""
                )) {
                // The pending label replaces the button at once, and the send-result observer
                // later either starts the countdown or restores the button.
                binding?.apply {
                    tvCountDownNum.text = "获取中"
                    tvCountDownNum.visible()
                    stvGetCode.gone()
                }
                viewModel.sendSmsCode(viewModel.phoneNumber().value ?: "")
            } else {
                ToastHelper.show("手机号不正确")
            }
        }

        fun onSubmitClick() {
            if (!ClickUtils.isFastClick()) return
            if (!TextUtils.isEmpty(viewModel.phoneNumber().value) && PhoneUtils.isPhoneNumber(
                    viewModel.phoneNumber().value ?: ""
                )) {
                // The phone number is checked before the code, so an invalid number is reported
                // first even when the code is also empty.
                if (TextUtils.isEmpty(viewModel.smsCode().value)) {
                    ToastHelper.show("短信验证码不能为空")
                    return
                }
                KeyboardUtils.hideKeyboard(activity)
                viewModel.submitVerifyCode(
                    viewModel.phoneNumber().value ?: "",
                    viewModel.smsCode().value ?: "")
            } else {
                ToastHelper.show("手机号不正确")
            }
        }

        fun onCloseClick() {
            dismiss()
        }
    }

    private fun observeSendCode() {
        // A null result counts as a failed send and restores the button that onGetCodeClick hid.
        viewModel.sendCodeResult().observe(this) { sendCodeBean ->
            if (sendCodeBean != null) {
                // 发送验证码成功
                ToastHelper.show("获取成功")
                // 开始倒计时
                startCountDown()
            }else{
                binding?.apply {
                    stvGetCode.visible()
                    tvCountDownNum.gone()
                }
            }
        }
    }

    private fun startCountDown() {
        // Cancels any earlier timer so that two countdowns never write to the label at once.
        cancelTimer()
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 45500 ms left shows as 45S.
                binding?.tvCountDownNum?.text = "${millisUntilFinished/1000}S"
            }

            override fun onFinish() {
                cancelTimer()
                binding?.apply {
                    tvCountDownNum.gone()
                    stvGetCode.visible()
                }
            }
        }.start()
    }

    private fun cancelTimer() {
        countDownTimer?.cancel()
    }

}
