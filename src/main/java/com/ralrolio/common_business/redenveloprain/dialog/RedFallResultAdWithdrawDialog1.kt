package com.ralrolio.common_business.redenveloprain.dialog

import android.view.View
import org.aspectj.lang.JoinPoint

/** Click listener $1 of RedFallResultAdWithdrawDialog, woven: its closures call the static bodies below. */
class RedFallResultAdWithdrawDialog1(action: (View) -> Unit) : WovenClickListener(action) {
    override fun clickClosure(state: Array<Any?>) = RedFallResultAdWithdrawDialog1ClickClosure(state)

    override fun adviceClosure(state: Array<Any?>) = RedFallResultAdWithdrawDialog1ClickThrowingClosure(state)

    companion object {
        @JvmStatic
        fun onClick_aroundBody3(listener: RedFallResultAdWithdrawDialog1, v: View?, point: JoinPoint) = listener.onClickAdvice(v)

        @JvmStatic
        fun onClickAdvice_aroundBody1(listener: RedFallResultAdWithdrawDialog1, v: View?, point: JoinPoint) = listener.runAction(v)
    }
}
