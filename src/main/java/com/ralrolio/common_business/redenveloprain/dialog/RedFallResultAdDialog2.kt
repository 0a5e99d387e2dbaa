package com.ralrolio.common_business.redenveloprain.dialog

import android.view.View
import org.aspectj.lang.JoinPoint

/** Click listener $2 of the rain result popup (com.garrilix.walk.dialog.RedFallResultAdDialog), woven: its closures call the static bodies below. */
class RedFallResultAdDialog2(action: (View) -> Unit) : WovenClickListener(action) {
    override fun clickClosure(state: Array<Any?>) = RedFallResultAdDialog2ClickClosure(state)

    override fun adviceClosure(state: Array<Any?>) = RedFallResultAdDialog2ClickThrowingClosure(state)

    companion object {
        @JvmStatic
        fun onClick_aroundBody3(listener: RedFallResultAdDialog2, v: View?, point: JoinPoint) = listener.onClickAdvice(v)

        @JvmStatic
        fun onClickAdvice_aroundBody1(listener: RedFallResultAdDialog2, v: View?, point: JoinPoint) = listener.runAction(v)
    }
}
