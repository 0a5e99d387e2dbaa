/*
 * Lets AspectJ around advice resume the close listener's advice body. It unpacks the arguments
 * kept in state and passes them to the static body method.
 */
package com.ralrolio.common_business.redenveloprain.dialog

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class MakePaymentCloseAdviceClosure(
    args: Array<Any?>
) : AroundClosure(args) {

    @Throws(Throwable::class)
    override fun run(args: Array<Any?>): Any? {
        // Arguments captured when the join point was woven
        val closureArgs = state
        MakePaymentCloseClickListener.onClickAdvice_aroundBody1(
            closureArgs[0] as MakePaymentCloseClickListener,
            closureArgs[1] as View?,
            closureArgs[2] as JoinPoint
        )
        // Null is returned because the body method's result is not kept.
        return null
    }
}
