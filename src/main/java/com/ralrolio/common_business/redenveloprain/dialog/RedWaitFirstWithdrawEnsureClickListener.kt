/*
 * Routes the confirm button's tap through the woven chain: onClick builds the click closure, whose
 * run calls onClick_aroundBody3 and so onClickAdvice. That builds the advice closure, whose run
 * calls onClickAdvice_aroundBody1 and so runAction.
 */
package com.ralrolio.common_business.redenveloprain.dialog

import android.view.View
import org.aspectj.lang.JoinPoint

/** RedWaitFirstWithdrawDialog's confirm click, woven: its closures call the static bodies below. */
class RedWaitFirstWithdrawEnsureClickListener(action: (View) -> Unit) : WovenClickListener(action) {
    override fun clickClosure(state: Array<Any?>) = RedWaitFirstWithdrawEnsureClickClosure(state)

    override fun adviceClosure(state: Array<Any?>) = RedWaitFirstWithdrawEnsureAdviceClosure(state)

    companion object {
        @JvmStatic
        fun onClick_aroundBody3(listener: RedWaitFirstWithdrawEnsureClickListener, v: View?, point: JoinPoint) = listener.onClickAdvice(v)

        // runAction calls the dialog's action only for a non-null view that passes the 500 ms
        // check keyed to this listener.
        @JvmStatic
        fun onClickAdvice_aroundBody1(listener: RedWaitFirstWithdrawEnsureClickListener, v: View?, point: JoinPoint) = listener.runAction(v)
    }
}
