/*
 * Sends the withdraw popup's description click through a woven path. Running the click closure
 * reaches onClick_aroundBody3 and then onClickAdvice with the view. Running the advice closure
 * reaches onClickAdvice_aroundBody1, whose runAction executes the supplied lambda.
 */
package com.ralrolio.common_business.redenveloprain.dialog

import android.view.View
import org.aspectj.lang.JoinPoint

/** RedFallResultAdWithdrawDialog's description click, woven: its closures call the static bodies below. */
class RedFallResultAdWithdrawDescClickListener(action: (View) -> Unit) : WovenClickListener(action) {
    override fun clickClosure(state: Array<Any?>) = RedFallResultAdWithdrawDescClickClosure(state)

    override fun adviceClosure(state: Array<Any?>) = RedFallResultAdWithdrawDescAdviceClosure(state)

    companion object {
        // The view may be null; it is passed through unchanged.
        @JvmStatic
        fun onClick_aroundBody3(listener: RedFallResultAdWithdrawDescClickListener, v: View?, point: JoinPoint) = listener.onClickAdvice(v)

        @JvmStatic
        fun onClickAdvice_aroundBody1(listener: RedFallResultAdWithdrawDescClickListener, v: View?, point: JoinPoint) = listener.runAction(v)
    }
}
