package com.ralrolio.common_business.redenveloprain.dialog

import android.view.View
import com.garrilix.common.utils.ClickUtils
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.runtime.reflect.Factory
import unnamed.AspectManager

/**
 * A popup's woven click listener (the `$n` classes): onClick runs through the click aspect to
 * onClickAdvice, which runs through it again to the click's body, [action], one tap per 500 ms.
 */
abstract class WovenClickListener(private val action: (View) -> Unit) : View.OnClickListener {
    private val factory = Factory(javaClass.simpleName + ".kt", javaClass)

    /** The closure whose run calls this class's static onClick_aroundBody3. */
    protected abstract fun clickClosure(state: Array<Any?>): AroundClosure

    /** The closure whose run calls this class's static onClickAdvice_aroundBody1. */
    protected abstract fun adviceClosure(state: Array<Any?>): AroundClosure

    private fun joinPoint(method: String, v: View?): JoinPoint = Factory.makeJP(
        factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", method, javaClass.name, "android.view.View", "v", "", "void"), 0),
        this, this, v,
    )

    override fun onClick(v: View?) {
        AspectManager.getInstance().dispatch(clickClosure(arrayOf(this, v, joinPoint("onClick", v))).linkClosureAndJoinPoint(69648))
    }

    fun onClickAdvice(v: View?) {
        AspectManager.getInstance().dispatch(adviceClosure(arrayOf(this, v, joinPoint("onClickAdvice", v))).linkClosureAndJoinPoint(69648))
    }

    internal fun runAction(v: View?) {
        if (v != null && ClickUtils.isFastClick("woven${System.identityHashCode(this)}", 500)) action(v)
    }
}
