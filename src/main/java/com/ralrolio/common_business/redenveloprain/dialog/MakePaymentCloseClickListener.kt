/*
 * Routes the payment popup's close click through two closures. clickClosure's run calls
 * onClick_aroundBody3, which hands the click to onClickAdvice. adviceClosure's run calls
 * onClickAdvice_aroundBody1, which runs the stored action.
 */
package com.ralrolio.common_business.redenveloprain.dialog

import android.view.View
import org.aspectj.lang.JoinPoint

/** MakePaymentDialog's close click, woven: its closures call the static bodies below. */
class MakePaymentCloseClickListener(action: (View) -> Unit) : WovenClickListener(action) {
    override fun clickClosure(state: Array<Any?>) = MakePaymentCloseClickClosure(state)

    override fun adviceClosure(state: Array<Any?>) = MakePaymentCloseAdviceClosure(state)

    companion object {
        // The JoinPoint arrives from the closure's state slot 2.
        @JvmStatic
        fun onClick_aroundBody3(listener: MakePaymentCloseClickListener, v: View?, point: JoinPoint) = listener.onClickAdvice(v)

        @JvmStatic
        fun onClickAdvice_aroundBody1(listener: MakePaymentCloseClickListener, v: View?, point: JoinPoint) = listener.runAction(v)
    }
}
