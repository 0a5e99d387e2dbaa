package com.ralrolio.common_business.redenveloprain.dialog

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class MakePaymentCloseClickClosure(
    args: Array<Any?>
) : AroundClosure(args) {

    override fun run(args: Array<Any?>): Any? {
        // Arguments captured when the join point was woven
        val closureArgs = state
        // Indices 0, 1 and 2 must hold the listener, a View or null, and a JoinPoint, or a cast
        // throws.
        MakePaymentCloseClickListener.onClick_aroundBody3(
            closureArgs[0] as MakePaymentCloseClickListener,
            closureArgs[1] as View?,
            closureArgs[2] as JoinPoint
        )
        return null
    }
}
