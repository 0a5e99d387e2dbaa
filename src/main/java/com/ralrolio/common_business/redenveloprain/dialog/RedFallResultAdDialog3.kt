package com.ralrolio.common_business.redenveloprain.dialog

import android.view.View
import org.aspectj.lang.JoinPoint

/** Click listener $3 of the rain result popup (com.garrilix.walk.dialog.RedFallResultAdDialog), woven: its closures call the static bodies below. */
class RedFallResultAdDialog3(action: (View) -> Unit) : WovenClickListener(action) {
    override fun clickClosure(state: Array<Any?>) = RedFallResultAdDialog3ClickClosure(state)

    override fun adviceClosure(state: Array<Any?>) = RedFallResultAdDialog3ClickThrowingClosure(state)

    companion object {
        @JvmStatic
        fun onClick_aroundBody3(listener: RedFallResultAdDialog3, v: View?, point: JoinPoint) = listener.onClickAdvice(v)

        @JvmStatic
        fun onClickAdvice_aroundBody1(listener: RedFallResultAdDialog3, v: View?, point: JoinPoint) = listener.runAction(v)
    }
}
