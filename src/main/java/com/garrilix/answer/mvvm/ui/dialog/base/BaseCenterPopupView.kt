/*
 * Popup base that inflates its layout through DataBinding into XPopup's center container. It keeps
 * AppState's shared no-popup-showing flag false from creation until dismissal.
 */
package com.garrilix.answer.mvvm.ui.dialog.base

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.garrilix.common.app.AppState
import com.lxj.xpopup.core.CenterPopupView

open class BaseCenterPopupView(context: Context) : CenterPopupView(context) {

    var mDataBind: ViewDataBinding? = null

    /**
     * Clears the shared no-popup-showing flag before the superclass runs; `onDismiss` sets it to true after
     * its superclass call.
     */
    override fun onCreate() {
        AppState.setNoPopupShowing(false)
        super.onCreate()
    }

    override fun onDismiss() {
        super.onDismiss()
        AppState.setNoPopupShowing(true)
    }

    // 通过DataBinding加载布局并在容器中居中
    override fun addInnerContent() {
        mDataBind =
            DataBindingUtil.inflate(LayoutInflater.from(context), implLayoutId, centerPopupContainer, true)
        // Because the binding is inflated with attachToRoot true, the root's layout params come
        // from the center container. Setting their gravity then centers the layout.
        val lp = mDataBind?.root?.layoutParams as FrameLayout.LayoutParams
        lp.gravity = Gravity.CENTER
    }

    /**
     * This returns null here, while mDataBind holds the inflated binding.
     */
    open fun getDataBinding(): ViewDataBinding? = null
}
