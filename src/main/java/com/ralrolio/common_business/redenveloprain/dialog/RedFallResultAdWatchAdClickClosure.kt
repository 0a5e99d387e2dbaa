package com.ralrolio.common_business.redenveloprain.dialog

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class RedFallResultAdWatchAdClickClosure(
    args: Array<Any?>
) : AroundClosure(args) {

    override fun run(args: Array<Any?>): Any? {
        // Arguments captured when the join point was woven
        val closureArgs = state
        // Fails with ClassCastException unless indices 0 to 2 hold listener, View or null,
        // JoinPoint.
        RedFallResultAdWatchAdClickListener.onClick_aroundBody3(
            closureArgs[0] as RedFallResultAdWatchAdClickListener,
            closureArgs[1] as View?,
            closureArgs[2] as JoinPoint
        )
        return null
    }
}
