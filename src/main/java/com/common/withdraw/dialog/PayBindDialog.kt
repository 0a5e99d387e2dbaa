/*
 * A centered XPopup popup that tells the user a payout account is not bound. payType 2 picks the
 * zfb icon and texts, and any other value picks the wx ones. Confirm passes payType to onConfirm
 * and then dismisses; cancel calls the optional onCancel and then dismisses.
 */
package com.common.withdraw.dialog

import android.annotation.SuppressLint
import android.app.Activity

import androidx.databinding.DataBindingUtil

import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawBindPayBinding
import com.garrilix.common.app.AppConstants
import unnamed.ScreenUtils
import com.lxj.xpopup.core.CenterPopupView

import unnamed.ResourceUtils

@SuppressLint("ViewConstructor")
class PayBindDialog(context: Activity,private val payType : Int,private val onConfirm : (Int) -> Unit,private val onCancel : (() -> Unit)? = null) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
       return R.layout.dialog_withdraw_bind_pay
    }
    override fun getMaxWidth(): Int {
        // AppConstants.DIALOG_WIDTH is in dp and is converted to pixels.
        return ScreenUtils.dp2px(AppConstants.DIALOG_WIDTH)
    }
    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // If the binding fails, no texts or listeners are set.
        val mDatabind = DataBindingUtil.bind<DialogWithdrawBindPayBinding>(contentView) ?: return
        mDatabind.payIcon.setImageResource(if(payType == 2) R.mipmap.withdraw_zfb else R.mipmap.withdraw_wx)
        mDatabind.titleTv.text = "${if(payType == 2) "支付宝" else "微信"}${ResourceUtils.getString(R.string.dakuan)}失败"
        // The same choice as the title, with the condition written the other way round.
        mDatabind.descTv.text = "你的账号当前还未绑定${if(payType != 2) "微信" else "支付宝"} \n绑定成功后方可${ResourceUtils.getString(R.string.tixian)}～"
        mDatabind.cancelBtn.setOnClickListener {
            onCancel?.invoke()
            dismiss()
        }
        mDatabind.confirmBtn.setOnClickListener {
            onConfirm.invoke(payType)
            dismiss()
        }
    }
}
