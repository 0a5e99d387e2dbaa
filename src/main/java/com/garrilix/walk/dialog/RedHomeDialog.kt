/*
 * A centered XPopup dialog fills the screen's width and a height taken from SizeUtils, and darkens
 * the window behind it. It offers close and confirm buttons. onCreate binds the layout and wires
 * both buttons. beforeShow forces the content height every time the dialog is about to appear.
 * Close only dismisses, while confirm dismisses and then runs the callback given to the
 * constructor.
 */
package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.garrilix.common.app.AppConstants
import com.garrilix.common.utils.ClickUtils
import unnamed.ScreenUtils
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogRedHomeBinding
import com.lxj.xpopup.core.CenterPopupView
import unnamed.ActionCallback
import unnamed.SizeUtils

@SuppressLint("ViewConstructor")
class RedHomeDialog(
    activity: Activity,
    private val confirmCallback: ActionCallback<Unit>
): CenterPopupView(activity) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_red_home
    }

    override fun getMaxHeight(): Int = SizeUtils.getHeight(AppConstants.app)

    override fun getMaxWidth(): Int = ScreenUtils.getScreenWidth(AppConstants.app)

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()

        // Dim settings apply only when the popup has its own dialog window; FLAG_DIM_BEHIND is
        // what makes dimAmount 0.7 take effect.
        if (dialog != null) {
            val params= dialog?.window?.attributes
            params!!.dimAmount = 0.7f
            dialog?.window?.attributes = params
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        // The binding uses the view that super.onCreate already inflated; a null binding leaves
        // both buttons without listeners.
        val binding = DataBindingUtil.bind<DialogRedHomeBinding>(contentView)
        binding?.apply {
            btnClose.setOnClickListener {
                onCloseClicked(it)
            }
            btnConfirm.setOnClickListener {
                onConfirmClicked(it)
            }
        }
    }

    override fun beforeShow() {
        super.beforeShow()
        // The content view's height is reset before each show, so it matches getMaxHeight whatever
        // height the layout file declares.
        val atLp = getPopupContentView().layoutParams
        atLp.height = SizeUtils.getHeight(AppConstants.app)
        getPopupContentView().layoutParams = atLp
    }

    private fun onCloseClicked(view: View?) {
        dismiss()
    }

    private fun onConfirmClicked(view: View?) {
        // Confirmation goes ahead only when ClickUtils.isFastClick() returns true; otherwise the
        // tap is ignored and the dialog stays open.
        if (!ClickUtils.isFastClick()) {
            return
        }
        // Dismissal starts before the callback runs, so the callback sees the dialog already
        // closing.
        dismiss()
        confirmCallback.invoke()
    }

}
