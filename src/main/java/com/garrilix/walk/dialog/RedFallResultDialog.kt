/*
 * Shows the result of a red envelope rain as a full-width popup that lists the red amount of a
 * RedFallPackageBean and has one confirm button. The constructor is protected, so callers go
 * through show(). show() sets the package and the callback before XPopup shows the dialog, so
 * onCreate can read them. On confirm the popup cancels timer, dismisses itself and passes 0 to the
 * callback.
 */
package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.RedFallPackageBean
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogRedFallResultBinding
import com.lxj.xpopup.XPopup
import unnamed.ScreenUtils
import unnamed.ViewClickAction

@SuppressLint("ViewConstructor")
class RedFallResultDialog protected constructor(activity: Activity) :
    BaseCenterPopup(activity) {
    /**
     * Nothing here starts this timer. Any timer assigned from outside is cancelled when the user
     * confirms.
     */
    var timer: CountDownTimer? = null
    /**
     * lateinit means confirming throws if the callback was not set, and show() sets it before
     * showing.
     */
    private lateinit var callback: ViewClickAction<@JvmSuppressWildcards Int, Unit>
    var binding: DialogRedFallResultBinding? = null
    private var redFallPackage: RedFallPackageBean? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_red_fall_result
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth(AppConstants.app)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        dialog?.let { d ->
            val lp = d.window?.attributes
            lp!!.dimAmount = 0.7f
            d.window?.attributes = lp
            d.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        // This background is set on the popup view itself, while the window also gets a 0.7 dim.
        setBackgroundColor(context.resources.getColor(R.color.color2190A0))
        binding = DataBindingUtil.bind(contentView)
        binding?.apply {
            tvRedMoney.text = redFallPackage?.red.toString()
            btnConfirm.setOnClickListener(this@RedFallResultDialog::onConfirmClick)
        }
    }

    override fun onShow() {
        super.onShow()
        val layoutParams = popupContentView.layoutParams
        // The content is stretched 100 px past the screen height, the same as in the ad result
        // popup.
        layoutParams.height = ScreenUtils.getScreenHeight(AppConstants.app) + 100
        popupContentView.layoutParams = layoutParams
    }

    private fun onConfirmClick(v: View) {
        // The timer is cancelled first, so it cannot fire after the popup is gone.
        timer?.cancel()
        dismiss()
        callback.invoke(0)
    }

    companion object {
        /** Shows the red money of [redFallPackage]; [callback] hears 0 once it is confirmed. */
        @JvmStatic
        fun show(activity: Activity, redFallPackage: RedFallPackageBean, callback: ViewClickAction<Int, Unit>) {
            val dialog = RedFallResultDialog(activity)
            dialog.redFallPackage = redFallPackage
            dialog.callback = callback
            // With dismissOnTouchOutside(false), a tap outside the popup does not close it, so the
            // user closes it with the confirm button.
            XPopup.Builder(activity).dismissOnTouchOutside(false).asCustom(dialog).show()
        }
    }
}
