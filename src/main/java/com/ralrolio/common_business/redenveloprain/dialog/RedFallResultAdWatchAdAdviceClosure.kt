/*
 * Resumes the watch-ad listener's advice body for AspectJ around advice by casting the three
 * values held in state and handing them to its static body method.
 */
package com.ralrolio.common_business.redenveloprain.dialog

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class RedFallResultAdWatchAdAdviceClosure(
    args: Array<Any?>
) : AroundClosure(args) {

    @Throws(Throwable::class)
    override fun run(args: Array<Any?>): Any? {
        // Arguments captured when the join point was woven
        val closureArgs = state
        // The args passed to run are ignored; only state is read.
        RedFallResultAdWatchAdClickListener.onClickAdvice_aroundBody1(
            closureArgs[0] as RedFallResultAdWatchAdClickListener,
            closureArgs[1] as View?,
            closureArgs[2] as JoinPoint
        )
        return null
    }
}
