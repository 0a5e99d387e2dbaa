package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.garrilix.common.app.AppConstants
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogRedHomeBinding
import com.lxj.xpopup.core.CenterPopupView
import unnamed.ActionCallback
import unnamed.SizeUtils

@SuppressLint("ViewConstructor")
class RedHomeDialog(
    activity: Activity,
    private val confirmCallback: ActionCallback
): CenterPopupView(activity) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_red_home
    }

    override fun getMaxHeight(): Int = SizeUtils.getHeight(AppConstants.appContext)

    override fun getMaxWidth(): Int = ScreenUtils.getScreenWidth(AppConstants.appContext)

    @SuppressLint("SetTextI18n")
    override fun `ড়`() {
        super.`ড়`()

        if (ቸ != null) {
            val params= ቸ?.window?.attributes
            params!!.dimAmount = 0.7f
            ቸ?.window?.attributes = params
            ቸ?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        val binding = DataBindingUtil.bind<DialogRedHomeBinding>(ᇡ)
        binding?.apply {
            btnClose.setOnClickListener {
                onCloseClicked(it)
            }
            btnConfirm.setOnClickListener {
                onConfirmClicked(it)
            }
        }
    }

    override fun Ꭺ() {
        super.Ꭺ()
        val atLp = getPopupContentView().layoutParams
        atLp.height = SizeUtils.getHeight(AppConstants.appContext)
        getPopupContentView().layoutParams = atLp
    }

    private fun onCloseClicked(view: View?) {
        ሑ()
    }

    private fun onConfirmClicked(view: View?) {
        if (!ClickUtils.isFastClick()) {
            return
        }
        ሑ()
        confirmCallback.invoke()
    }

}
