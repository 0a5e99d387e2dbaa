/*
 * Routes the confirm button's tap through the woven chain: onClick builds the click closure, whose
 * run calls onClick_aroundBody3 and so onClickAdvice. That builds the advice closure, whose run
 * calls onClickAdvice_aroundBody1 and so runAction.
 */
package com.ralrolio.common_business.redenveloprain.dialog

import android.view.View
import org.aspectj.lang.JoinPoint

/** RedWaitWithdrawDialog's confirm click, woven: its closures call the static bodies below. */
class RedWaitWithdrawEnsureClickListener(action: (View) -> Unit) : WovenClickListener(action) {
    override fun clickClosure(state: Array<Any?>) = RedWaitWithdrawEnsureClickClosure(state)

    override fun adviceClosure(state: Array<Any?>) = RedWaitWithdrawEnsureAdviceClosure(state)

    companion object {
        @JvmStatic
        fun onClick_aroundBody3(listener: RedWaitWithdrawEnsureClickListener, v: View?, point: JoinPoint) = listener.onClickAdvice(v)

        // runAction calls the dialog's action only for a non-null view that passes the 500 ms
        // check.
        @JvmStatic
        fun onClickAdvice_aroundBody1(listener: RedWaitWithdrawEnsureClickListener, v: View?, point: JoinPoint) = listener.runAction(v)
    }
}
