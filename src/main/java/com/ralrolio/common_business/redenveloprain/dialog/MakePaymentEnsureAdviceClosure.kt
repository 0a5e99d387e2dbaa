package com.ralrolio.common_business.redenveloprain.dialog

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class MakePaymentEnsureAdviceClosure(
    args: Array<Any?>
) : AroundClosure(args) {

    /**
     * A Throwable from onClickAdvice_aroundBody1 is not caught here and reaches the caller of run.
     */
    @Throws(Throwable::class)
    override fun run(args: Array<Any?>): Any? {
        // Arguments captured when the join point was woven
        val closureArgs = state
        // Expects exactly this order in state: listener, nullable View, JoinPoint.
        MakePaymentEnsureClickListener.onClickAdvice_aroundBody1(
            closureArgs[0] as MakePaymentEnsureClickListener,
            closureArgs[1] as View?,
            closureArgs[2] as JoinPoint
        )
        return null
    }
}
