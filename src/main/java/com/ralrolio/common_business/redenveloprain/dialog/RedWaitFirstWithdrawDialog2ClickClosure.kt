package com.ralrolio.common_business.redenveloprain.dialog

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class RedWaitFirstWithdrawDialog2ClickClosure(
    args: Array<Any?>
) : AroundClosure(args) {

    override fun run(args: Array<Any?>): Any? {
        // Arguments captured when the join point was woven
        val closureArgs = state
        // A null View passes through; a wrong type at any of the three indices throws on the cast.
        RedWaitFirstWithdrawDialog2.`onClick_aroundBody3`(
            closureArgs[0] as RedWaitFirstWithdrawDialog2,
            closureArgs[1] as View?,
            closureArgs[2] as JoinPoint
        )
        return null
    }
}
