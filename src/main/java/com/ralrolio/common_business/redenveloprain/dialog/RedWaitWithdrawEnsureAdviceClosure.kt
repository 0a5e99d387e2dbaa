/*
 * Resumes the withdraw ensure listener's advice body, casting the listener, nullable View and
 * JoinPoint kept in state and passing them to its static body method.
 */
package com.ralrolio.common_business.redenveloprain.dialog

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class RedWaitWithdrawEnsureAdviceClosure(
    args: Array<Any?>
) : AroundClosure(args) {

    @Throws(Throwable::class)
    override fun run(args: Array<Any?>): Any? {
        // Arguments captured when the join point was woven
        val closureArgs = state
        RedWaitWithdrawEnsureClickListener.onClickAdvice_aroundBody1(
            closureArgs[0] as RedWaitWithdrawEnsureClickListener,
            closureArgs[1] as View?,
            closureArgs[2] as JoinPoint
        )
        // Returns null whatever the body method does, since its result is not kept.
        return null
    }
}
