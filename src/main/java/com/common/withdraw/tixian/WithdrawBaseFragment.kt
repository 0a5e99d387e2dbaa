package com.common.withdraw.tixian

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding

/**
 * The page form of [BaseWithdrawDialogFragment]: added to its activity's container, a DialogFragment shows
 * no dialog and is the page itself (the layout layoutId() bound to DB). Its WithdrawBaseViewModel's flow
 * gets the same answers: PayBindDialog for an unbound pay type, the captcha, the phone check, the
 * big-withdraw prompt and the reward video. Subclasses call super in initView and createObserver.
 */
abstract class WithdrawBaseFragment<VM : WithdrawBaseViewModel, DB : ViewDataBinding> : BaseWithdrawDialogFragment<VM, DB>() {
    lateinit var mActivity: AppCompatActivity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as AppCompatActivity
    }
}
