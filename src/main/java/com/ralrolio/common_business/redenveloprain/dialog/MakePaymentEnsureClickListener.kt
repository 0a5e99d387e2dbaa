/*
 * Carries the payment popup's confirm click along a woven path. The click closure reaches
 * onClick_aroundBody3, which passes the view to onClickAdvice. The advice closure reaches
 * onClickAdvice_aroundBody1, whose runAction fires the confirm lambda.
 */
package com.ralrolio.common_business.redenveloprain.dialog

import android.view.View
import org.aspectj.lang.JoinPoint

/** MakePaymentDialog's confirm click, woven: its closures call the static bodies below. */
class MakePaymentEnsureClickListener(action: (View) -> Unit) : WovenClickListener(action) {
    override fun clickClosure(state: Array<Any?>) = MakePaymentEnsureClickClosure(state)

    override fun adviceClosure(state: Array<Any?>) = MakePaymentEnsureAdviceClosure(state)

    companion object {
        // Closures cast their state to these three parameters in this order.
        @JvmStatic
        fun onClick_aroundBody3(listener: MakePaymentEnsureClickListener, v: View?, point: JoinPoint) = listener.onClickAdvice(v)

        @JvmStatic
        fun onClickAdvice_aroundBody1(listener: MakePaymentEnsureClickListener, v: View?, point: JoinPoint) = listener.runAction(v)
    }
}
