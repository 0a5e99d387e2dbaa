/*
 * A centered XPopup popup for picking a payout channel, where payType records the choice: 2 for
 * zfb and 1 for wx. onCreate shows zfb as selected. Each tap on a layout updates payType, the
 * selected states and the check marks together. Confirm dismisses and then calls onSelect with the
 * current payType, and the close icon calls onSelect(0). The minimum amount shown comes from the
 * app config.
 */
package com.common.withdraw.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log
import android.view.View

import androidx.databinding.DataBindingUtil

import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawSelectPayTypeBinding
import com.lxj.xpopup.core.CenterPopupView

import kotlin.text.toFloatOrNull

import unnamed.AppConfigHolder
import unnamed.ResourceUtils

@SuppressLint("ViewConstructor")
class WithdrawSelectPayTypeDialog(
    context: Activity,
    money: Double,
    private val onSelect: (Int) -> Unit
): CenterPopupView(context){
    /**
     * 2 zfb 1wx
     */
    var payType = 2

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_select_pay_type
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.e("devuser","onDestroy---")
    }
    override fun onCreate() {
        super.onCreate()
        val mDatabind = DataBindingUtil.bind<DialogWithdrawSelectPayTypeBinding>(contentView) ?: return
        // A config value that is not numeric falls back to 0.1. For example, "0.3" is shown as
        // 最低0.3 followed by the yuan string.
        val minAmount = AppConfigHolder.appConfig.wx_smallest_money.toFloatOrNull() ?: 0.1f
        mDatabind.minTv.text = "最低${minAmount}${ResourceUtils.getString(R.string.yuan)}"
         mDatabind.closeIv.setOnClickListener {
             dismiss()
             // 0 tells the caller that the popup was closed without a choice.
             onSelect.invoke(0)
         }
        // Together, the next four lines leave zfb selected, wx not selected and the zfb mark
        // visible; the wx mark keeps its layout default.
        mDatabind.wxSelectLayout.isSelected = true
        mDatabind.zfbSelectLayout.isSelected = true

        mDatabind.wxSelectLayout.isSelected = false
        mDatabind.zfbSelectIv.visibility = View.VISIBLE

        mDatabind.wxSelectLayout.setOnClickListener {
            payType = 1
            mDatabind.wxSelectLayout.isSelected = true
            mDatabind.zfbSelectLayout.isSelected = false
            mDatabind.wxSelectIv.visibility = View.VISIBLE
            mDatabind.zfbSelectIv.visibility = View.GONE
        }
        mDatabind.zfbSelectLayout.setOnClickListener {
            payType = 2
            mDatabind.zfbSelectLayout.isSelected = true
            mDatabind.wxSelectLayout.isSelected = false
            mDatabind.zfbSelectIv.visibility = View.VISIBLE
            mDatabind.wxSelectIv.visibility = View.GONE
        }

        mDatabind. confirmBtn.setOnClickListener {
            // The popup is dismissed before onSelect runs, with either channel.
            if(payType == 2){ // 支付宝
                dismiss()
                onSelect.invoke(2)
            }else{
                dismiss()
                onSelect.invoke(1)
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        Log.e("devuser","onDismiss---")
    }

    fun setChecked(checked: Boolean) {}
}
