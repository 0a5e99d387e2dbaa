/*
 * Resumes the withdraw-close listener's click body from AspectJ around advice, reading the
 * listener, View and JoinPoint from state in that order.
 */
package com.ralrolio.common_business.redenveloprain.dialog

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class RedFallResultAdWithdrawCloseClickClosure(
    args: Array<Any?>
) : AroundClosure(args) {

    override fun run(args: Array<Any?>): Any? {
        // Arguments captured when the join point was woven
        val closureArgs = state
        // A missing index in state throws ArrayIndexOutOfBoundsException, and a wrong type throws
        // ClassCastException.
        RedFallResultAdWithdrawCloseClickListener.onClick_aroundBody3(
            closureArgs[0] as RedFallResultAdWithdrawCloseClickListener,
            closureArgs[1] as View?,
            closureArgs[2] as JoinPoint
        )
        return null
    }
}
