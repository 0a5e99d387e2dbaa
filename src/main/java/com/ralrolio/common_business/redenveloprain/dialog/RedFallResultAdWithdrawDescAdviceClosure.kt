/*
 * Resumes the withdraw-desc listener's advice body: run takes the listener, a nullable View and
 * the JoinPoint out of state and calls the static body method with them.
 */
package com.ralrolio.common_business.redenveloprain.dialog

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class RedFallResultAdWithdrawDescAdviceClosure(
    args: Array<Any?>
) : AroundClosure(args) {

    @Throws(Throwable::class)
    override fun run(args: Array<Any?>): Any? {
        // Arguments captured when the join point was woven
        val closureArgs = state
        RedFallResultAdWithdrawDescClickListener.onClickAdvice_aroundBody1(
            closureArgs[0] as RedFallResultAdWithdrawDescClickListener,
            closureArgs[1] as View?,
            closureArgs[2] as JoinPoint
        )
        // Always null, so callers get no value back.
        return null
    }
}
