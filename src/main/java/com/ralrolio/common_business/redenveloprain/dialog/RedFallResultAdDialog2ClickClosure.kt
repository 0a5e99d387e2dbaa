package com.ralrolio.common_business.redenveloprain.dialog

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class RedFallResultAdDialog2ClickClosure(
    args: Array<Any?>
) : AroundClosure(args) {

    override fun run(args: Array<Any?>): Any? {
        // Arguments captured when the join point was woven
        val closureArgs = state
        // The casts throw ClassCastException if state holds anything but dialog, View or null,
        // JoinPoint.
        RedFallResultAdDialog2.`onClick_aroundBody3`(
            closureArgs[0] as RedFallResultAdDialog2,
            closureArgs[1] as View?,
            closureArgs[2] as JoinPoint
        )
        return null
    }
}
