package com.ralrolio.common_business.redenveloprain.dialog

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class RedFallResultAdCloseAdviceClosure(
    args: Array<Any?>
) : AroundClosure(args) {

    @Throws(Throwable::class)
    override fun run(args: Array<Any?>): Any? {
        // Arguments captured when the join point was woven
        val closureArgs = state
        // Needs the listener, a View or null, and a JoinPoint at indices 0, 1 and 2 of state.
        RedFallResultAdCloseClickListener.onClickAdvice_aroundBody1(
            closureArgs[0] as RedFallResultAdCloseClickListener,
            closureArgs[1] as View?,
            closureArgs[2] as JoinPoint
        )
        return null
    }
}
