package com.ralrolio.common_business.redenveloprain.dialog

import android.view.View
import org.aspectj.lang.JoinPoint

/** Click listener $2 of MakePaymentDialog, woven: its closures call the static bodies below. */
class MakePaymentDialog2(action: (View) -> Unit) : WovenClickListener(action) {
    override fun clickClosure(state: Array<Any?>) = MakePaymentDialog2ClickClosure(state)

    override fun adviceClosure(state: Array<Any?>) = MakePaymentDialog2ClickThrowingClosure(state)

    companion object {
        @JvmStatic
        fun onClick_aroundBody3(listener: MakePaymentDialog2, v: View?, point: JoinPoint) = listener.onClickAdvice(v)

        @JvmStatic
        fun onClickAdvice_aroundBody1(listener: MakePaymentDialog2, v: View?, point: JoinPoint) = listener.runAction(v)
    }
}
