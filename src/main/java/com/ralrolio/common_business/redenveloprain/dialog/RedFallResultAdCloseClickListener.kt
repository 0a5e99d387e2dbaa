package com.ralrolio.common_business.redenveloprain.dialog

import android.view.View
import org.aspectj.lang.JoinPoint

/** The close click of the rain result popup (com.garrilix.walk.dialog.RedFallResultAdDialog), woven: its closures call the static bodies below. */
class RedFallResultAdCloseClickListener(action: (View) -> Unit) : WovenClickListener(action) {
    override fun clickClosure(state: Array<Any?>) = RedFallResultAdCloseClickClosure(state)

    override fun adviceClosure(state: Array<Any?>) = RedFallResultAdCloseAdviceClosure(state)

    companion object {
        @JvmStatic
        fun onClick_aroundBody3(listener: RedFallResultAdCloseClickListener, v: View?, point: JoinPoint) = listener.onClickAdvice(v)

        @JvmStatic
        fun onClickAdvice_aroundBody1(listener: RedFallResultAdCloseClickListener, v: View?, point: JoinPoint) = listener.runAction(v)
    }
}
