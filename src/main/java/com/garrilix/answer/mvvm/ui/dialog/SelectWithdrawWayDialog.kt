/*
 * Lets the user pick WeChat or Alipay as the withdrawal target, binding that account first if
 * needed, then asks the view model to withdraw. The choice lives in selectedWay as -1, 0 or 1 and
 * is mirrored into the layout binding. onCreate seeds it from the home data and earlier bind
 * results, clicks set it, and the bind-result observers correct it. A WeChat bind goes out through
 * requestWxAuth and comes back as a BindWXEvent on the EventBus, whose code is handed to bindWx.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogSelectWithdrawWayBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.event.HomeEvents
import com.garrilix.common.helper.ToastHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ResourceUtils

@SuppressLint("ViewConstructor")
class SelectWithdrawWayDialog(
    mContext: Context,
    private val viewModel: AnswerHomeViewModel
) : BaseCenterPopupView(mContext) {
    /*
    未选择 -1
    微信 0
    支付宝 1
    * */
    private var selectedWay = -1
    private var binding: DialogSelectWithdrawWayBinding? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_select_withdraw_way

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWxEvent(event: BindWXEvent?) {
        // Only events that carry a non-empty code and a position equal to
        // HomeEvents.WITHDRAW_BIND_WX are handled, so events for other positions are ignored.
        if (event != null && !TextUtils.isEmpty(event.code) && TextUtils.equals(
                event.position,
                HomeEvents.WITHDRAW_BIND_WX.toString()
            )
        ) {
            viewModel.bindWx(event.code)
        }
    }

    override fun onDestroy() {
        // Pairs with the register call in onCreate so the bus stops holding and calling this
        // dialog once it is destroyed.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onCreate() {
        super.onCreate()
        
        EventBus.getDefault().register(this)
        
        observeBindResults()
        
        binding = mDataBind as DialogSelectWithdrawWayBinding
        binding?.apply {
            clickHandler = WithdrawWayClickHandler()
            // WeChat wins when both accounts are bound: bind_wx true gives 0 even if bind_ali is
            // also true, and neither being bound gives -1.
            this@SelectWithdrawWayDialog.selectedWay = if (viewModel.answerHomeResult().value?.data?.bind_wx == true ||
                viewModel.bindWxResult().value == true) {
                0
            } else if (viewModel.answerHomeResult().value?.data?.bind_ali == true ||
                viewModel.bindAliResult().value == true) {
                1
            } else -1
            // Inside apply the bare name is the binding's selectedWay, so this line copies the
            // dialog field into the layout.
            selectedWay = this@SelectWithdrawWayDialog.selectedWay
        }
    }

    inner class WithdrawWayClickHandler {
        fun onAliClick() {
            // The field is set before binding finishes, so confirming right away already sends the
            // Alipay choice, and the bindAliResult observer resets it if binding fails. The layout
            // changes here only when the account is already bound.
            selectedWay = 1
            if (viewModel.answerHomeResult().value?.data?.bind_ali == true ||
                viewModel.bindAliResult().value == true) {
                binding?.selectedWay = 1
            } else {
                viewModel.bindAli()
            }
        }

        fun onWxClick() {
            selectedWay = 0
            if (viewModel.answerHomeResult().value?.data?.bind_wx == true ||
                viewModel.bindWxResult().value == true) {
                binding?.selectedWay = 0
            } else {
                viewModel.requestWxAuth(context)
            }
        }

        fun onConfirmClick() {
            if (selectedWay == -1) {
                ToastHelper.show("请选择${ResourceUtils.getString(R.string.tixian)}方式授权绑定")
            } else {
                viewModel.withdraw(
                    viewModel.withdrawAmount().value ?: "",
                    if (selectedWay == 0) "1" else "2"
                )
            }
        }

        fun onCloseClick() {
            dismiss()
        }
    }

    private fun observeBindResults() {
        viewModel.bindAliResult().observe(this) { isSuccess ->
            if (!isSuccess) {
                // After a failed Alipay bind the choice falls back to WeChat if that account is
                // bound, and otherwise to -1.
                selectedWay = if (viewModel.answerHomeResult().value?.data?.bind_wx == true ||
                    viewModel.bindWxResult().value == true) {
                    0
                } else -1
            } else {
                selectedWay = 1
            }
            binding?.selectedWay = selectedWay
            ToastHelper.show(
                if (isSuccess) "绑定支付宝成功" else "绑定支付宝失败"
            )
        }

        viewModel.bindWxResult().observe(this) { isSuccess ->
            if (!isSuccess) {
                selectedWay = if (viewModel.answerHomeResult().value?.data?.bind_ali == true ||
                    viewModel.bindAliResult().value == true) {
                    1
                } else -1
                ToastHelper.show("绑定微信失败")
            } else {
                selectedWay = 0
                ToastHelper.show("绑定微信成功")
            }
            binding?.selectedWay = selectedWay
        }
    }
}
