package com.ralrolio.common_business.redenveloprain.dialog

import android.view.View
import org.aspectj.lang.JoinPoint

/** The watch-ad click of the rain result popup (com.garrilix.walk.dialog.RedFallResultAdDialog), woven: its closures call the static bodies below. */
class RedFallResultAdWatchAdClickListener(action: (View) -> Unit) : WovenClickListener(action) {
    override fun clickClosure(state: Array<Any?>) = RedFallResultAdWatchAdClickClosure(state)

    override fun adviceClosure(state: Array<Any?>) = RedFallResultAdWatchAdAdviceClosure(state)

    companion object {
        @JvmStatic
        fun onClick_aroundBody3(listener: RedFallResultAdWatchAdClickListener, v: View?, point: JoinPoint) = listener.onClickAdvice(v)

        @JvmStatic
        fun onClickAdvice_aroundBody1(listener: RedFallResultAdWatchAdClickListener, v: View?, point: JoinPoint) = listener.runAction(v)
    }
}
