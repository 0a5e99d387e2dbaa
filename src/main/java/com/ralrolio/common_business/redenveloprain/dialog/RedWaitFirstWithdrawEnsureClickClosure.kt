/*
 * Resumes the first-withdraw ensure listener's click body for AspectJ around advice from the
 * values held in state.
 */
package com.ralrolio.common_business.redenveloprain.dialog

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class RedWaitFirstWithdrawEnsureClickClosure(
    args: Array<Any?>
) : AroundClosure(args) {

    override fun run(args: Array<Any?>): Any? {
        // Arguments captured when the join point was woven
        val closureArgs = state
        // Unlike the advice closure, run here declares no @Throws, yet anything the body method
        // throws still propagates to the caller.
        RedWaitFirstWithdrawEnsureClickListener.onClick_aroundBody3(
            closureArgs[0] as RedWaitFirstWithdrawEnsureClickListener,
            closureArgs[1] as View?,
            closureArgs[2] as JoinPoint
        )
        return null
    }
}
