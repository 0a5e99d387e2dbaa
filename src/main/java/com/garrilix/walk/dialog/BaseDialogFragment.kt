/*
 * Subclasses supply a layout id and a setup hook. Inflation does not attach the view to the
 * container, since the fragment manager adds it, and initView runs only after the base
 * onViewCreated.
 */
package com.garrilix.walk.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/** A dialog fragment that inflates [getLayoutId] and hands the view to [initView]. */
abstract class BaseDialogFragment : DialogFragment() {
    abstract fun getLayoutId(): Int

    abstract fun initView(view: View)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    /**
     * true dismisses even after the host's state is saved; false uses dismiss(), which throws
     * IllegalStateException at that point.
     */
    fun dismiss(allowingStateLoss: Boolean) = if (allowingStateLoss) dismissAllowingStateLoss() else dismiss()
}
