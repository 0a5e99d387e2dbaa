package com.ralrolio.common_business.redenveloprain.dialog

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class RedFallResultAdWithdrawDialog3ClickClosure(
    args: Array<Any?>
) : AroundClosure(args) {

    override fun run(args: Array<Any?>): Any? {
        // Arguments captured when the join point was woven
        val closureArgs = state
        // Whatever onClick_aroundBody3 does with the click happens here; run itself always returns
        // null.
        RedFallResultAdWithdrawDialog3.`onClick_aroundBody3`(
            closureArgs[0] as RedFallResultAdWithdrawDialog3,
            closureArgs[1] as View?,
            closureArgs[2] as JoinPoint
        )
        return null
    }
}
