/*
 * Resumes the withdraw-desc listener's click body for AspectJ around advice, passing the values
 * held in state straight to its static body method.
 */
package com.ralrolio.common_business.redenveloprain.dialog

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class RedFallResultAdWithdrawDescClickClosure(
    args: Array<Any?>
) : AroundClosure(args) {

    override fun run(args: Array<Any?>): Any? {
        // Arguments captured when the join point was woven
        val closureArgs = state
        // Index 1 may be null, but indices 0 and 2 must not be, since their casts are to non-null
        // types.
        RedFallResultAdWithdrawDescClickListener.onClick_aroundBody3(
            closureArgs[0] as RedFallResultAdWithdrawDescClickListener,
            closureArgs[1] as View?,
            closureArgs[2] as JoinPoint
        )
        return null
    }
}
