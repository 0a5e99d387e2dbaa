package com.ralrolio.common_business.redenveloprain.dialog

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class RedFallResultAdCloseClickClosure(
    args: Array<Any?>
) : AroundClosure(args) {

    override fun run(args: Array<Any?>): Any? {
        // Arguments captured when the join point was woven
        val closureArgs = state
        // The casts throw ClassCastException if state holds anything but listener, View or null,
        // JoinPoint.
        RedFallResultAdCloseClickListener.onClick_aroundBody3(
            closureArgs[0] as RedFallResultAdCloseClickListener,
            closureArgs[1] as View?,
            closureArgs[2] as JoinPoint
        )
        return null
    }
}
