package com.ralrolio.common_business.redenveloprain.dialog

import android.view.View
import org.aspectj.lang.JoinPoint

/** Click listener $1 of RedFallResultContinueDialog, woven: its closures call the static bodies below. */
class RedFallResultContinueDialog1(action: (View) -> Unit) : WovenClickListener(action) {
    override fun clickClosure(state: Array<Any?>) = RedFallResultContinueDialog1ClickClosure(state)

    override fun adviceClosure(state: Array<Any?>) = RedFallResultContinueDialog1ClickThrowingClosure(state)

    companion object {
        @JvmStatic
        fun onClick_aroundBody3(listener: RedFallResultContinueDialog1, v: View?, point: JoinPoint) = listener.onClickAdvice(v)

        @JvmStatic
        fun onClickAdvice_aroundBody1(listener: RedFallResultContinueDialog1, v: View?, point: JoinPoint) = listener.runAction(v)
    }
}
