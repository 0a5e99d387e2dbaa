/*
 * Wires the withdraw popup's close button into a woven click path. The click closure's run calls
 * onClick_aroundBody3, which forwards the view to onClickAdvice. The advice closure's run calls
 * onClickAdvice_aroundBody1, and runAction there invokes the close action.
 */
package com.ralrolio.common_business.redenveloprain.dialog

import android.view.View
import org.aspectj.lang.JoinPoint

/** RedFallResultAdWithdrawDialog's close click, woven: its closures call the static bodies below. */
class RedFallResultAdWithdrawCloseClickListener(action: (View) -> Unit) : WovenClickListener(action) {
    override fun clickClosure(state: Array<Any?>) = RedFallResultAdWithdrawCloseClickClosure(state)

    override fun adviceClosure(state: Array<Any?>) = RedFallResultAdWithdrawCloseAdviceClosure(state)

    companion object {
        @JvmStatic
        fun onClick_aroundBody3(listener: RedFallResultAdWithdrawCloseClickListener, v: View?, point: JoinPoint) = listener.onClickAdvice(v)

        // The action runs only when the advice closure is run.
        @JvmStatic
        fun onClickAdvice_aroundBody1(listener: RedFallResultAdWithdrawCloseClickListener, v: View?, point: JoinPoint) = listener.runAction(v)
    }
}
