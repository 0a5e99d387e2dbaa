package com.ralrolio.common_business.redenveloprain.dialog

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class RedFallResultAdWithdrawCloseAdviceClosure(
    args: Array<Any?>
) : AroundClosure(args) {

    @Throws(Throwable::class)
    override fun run(args: Array<Any?>): Any? {
        // Arguments captured when the join point was woven
        val closureArgs = state
        // Requires the listener at index 0, a View or null at 1, and a JoinPoint at 2.
        RedFallResultAdWithdrawCloseClickListener.onClickAdvice_aroundBody1(
            closureArgs[0] as RedFallResultAdWithdrawCloseClickListener,
            closureArgs[1] as View?,
            closureArgs[2] as JoinPoint
        )
        return null
    }
}
