/*
 * Resumes the first-withdraw ensure listener's advice body, unpacking the listener, nullable View
 * and JoinPoint from state and calling the static body method with them.
 */
package com.ralrolio.common_business.redenveloprain.dialog

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class RedWaitFirstWithdrawEnsureAdviceClosure(
    args: Array<Any?>
) : AroundClosure(args) {

    @Throws(Throwable::class)
    override fun run(args: Array<Any?>): Any? {
        // Arguments captured when the join point was woven
        val closureArgs = state
        // State must hold those three values at indices 0 to 2, or the indexing or casts throw.
        RedWaitFirstWithdrawEnsureClickListener.onClickAdvice_aroundBody1(
            closureArgs[0] as RedWaitFirstWithdrawEnsureClickListener,
            closureArgs[1] as View?,
            closureArgs[2] as JoinPoint
        )
        return null
    }
}
