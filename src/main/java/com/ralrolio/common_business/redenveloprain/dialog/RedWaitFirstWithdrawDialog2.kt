package com.ralrolio.common_business.redenveloprain.dialog

import android.view.View
import org.aspectj.lang.JoinPoint

/** Click listener $2 of RedWaitFirstWithdrawDialog, woven: its closures call the static bodies below. */
class RedWaitFirstWithdrawDialog2(action: (View) -> Unit) : WovenClickListener(action) {
    override fun clickClosure(state: Array<Any?>) = RedWaitFirstWithdrawDialog2ClickClosure(state)

    override fun adviceClosure(state: Array<Any?>) = RedWaitFirstWithdrawDialog2ClickThrowingClosure(state)

    companion object {
        @JvmStatic
        fun onClick_aroundBody3(listener: RedWaitFirstWithdrawDialog2, v: View?, point: JoinPoint) = listener.onClickAdvice(v)

        @JvmStatic
        fun onClickAdvice_aroundBody1(listener: RedWaitFirstWithdrawDialog2, v: View?, point: JoinPoint) = listener.runAction(v)
    }
}
