package com.ralrolio.common_business.redenveloprain.dialog

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class MakePaymentEnsureClickClosure(
    args: Array<Any?>
) : AroundClosure(args) {

    override fun run(args: Array<Any?>): Any? {
        // Arguments captured when the join point was woven
        val closureArgs = state
        // Index order matters: listener first, then the clicked View or null, then the JoinPoint.
        MakePaymentEnsureClickListener.onClick_aroundBody3(
            closureArgs[0] as MakePaymentEnsureClickListener,
            closureArgs[1] as View?,
            closureArgs[2] as JoinPoint
        )
        return null
    }
}
