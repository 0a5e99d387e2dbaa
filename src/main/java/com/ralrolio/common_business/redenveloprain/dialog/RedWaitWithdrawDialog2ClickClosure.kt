package com.ralrolio.common_business.redenveloprain.dialog

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class RedWaitWithdrawDialog2ClickClosure(
    args: Array<Any?>
) : AroundClosure(args) {

    override fun run(args: Array<Any?>): Any? {
        // Arguments captured when the join point was woven
        val closureArgs = state
        // State order is fixed: this dialog at 0, a View or null at 1, the JoinPoint at 2.
        RedWaitWithdrawDialog2.`onClick_aroundBody3`(
            closureArgs[0] as RedWaitWithdrawDialog2,
            closureArgs[1] as View?,
            closureArgs[2] as JoinPoint
        )
        return null
    }
}
