package com.ralrolio.common_business.redenveloprain.dialog

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class RedFallResultContinueDialog1ClickThrowingClosure(
    args: Array<Any?>
) : AroundClosure(args) {

    @Throws(Throwable::class)
    override fun run(args: Array<Any?>): Any? {
        // Arguments captured when the join point was woven
        val closureArgs = state
        // The casts require state to hold this dialog, then a View or null, then the JoinPoint.
        RedFallResultContinueDialog1.`onClickAdvice_aroundBody1`(
            closureArgs[0] as RedFallResultContinueDialog1,
            closureArgs[1] as View?,
            closureArgs[2] as JoinPoint
        )
        return null
    }
}
