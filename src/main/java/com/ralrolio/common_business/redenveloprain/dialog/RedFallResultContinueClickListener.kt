/*
 * Routes the continue button's tap through the woven chain: onClick builds the click closure,
 * whose run calls onClick_aroundBody3 and so onClickAdvice. That builds the advice closure, whose
 * run calls onClickAdvice_aroundBody1 and so runAction.
 */
package com.ralrolio.common_business.redenveloprain.dialog

import android.view.View
import org.aspectj.lang.JoinPoint

/** RedFallResultContinueDialog's continue click, woven: its closures call the static bodies below. */
class RedFallResultContinueClickListener(action: (View) -> Unit) : WovenClickListener(action) {
    override fun clickClosure(state: Array<Any?>) = RedFallResultContinueClickClosure(state)

    override fun adviceClosure(state: Array<Any?>) = RedFallResultContinueAdviceClosure(state)

    companion object {
        @JvmStatic
        fun onClick_aroundBody3(listener: RedFallResultContinueClickListener, v: View?, point: JoinPoint) = listener.onClickAdvice(v)

        // The last hop: runAction calls the dialog's action only for a non-null view that passes
        // ClickUtils.isFastClick's 500 ms check, keyed to this listener.
        @JvmStatic
        fun onClickAdvice_aroundBody1(listener: RedFallResultContinueClickListener, v: View?, point: JoinPoint) = listener.runAction(v)
    }
}
