package com.ralrolio.common_business.redenveloprain.dialog

import android.view.View
import org.aspectj.lang.JoinPoint

/** Click listener $1 of MakePaymentDialog, woven: its closures call the static bodies below. */
class MakePaymentDialog1(action: (View) -> Unit) : WovenClickListener(action) {
    override fun clickClosure(state: Array<Any?>) = MakePaymentDialog1ClickClosure(state)

    override fun adviceClosure(state: Array<Any?>) = MakePaymentDialog1ClickThrowingClosure(state)

    companion object {
        @JvmStatic
        fun onClick_aroundBody3(listener: MakePaymentDialog1, v: View?, point: JoinPoint) = listener.onClickAdvice(v)

        @JvmStatic
        fun onClickAdvice_aroundBody1(listener: MakePaymentDialog1, v: View?, point: JoinPoint) = listener.runAction(v)
    }
}
