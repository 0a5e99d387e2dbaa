/*
 * Shows the end-of-game popup for the picture idiom guess: it inflates its layout, binds it for
 * data binding, and when the confirm image is tapped it runs the caller's callback and then
 * dismisses itself.
 */
package com.garrilix.walk.dialog

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.garrilix.walk.R
import com.lxj.xpopup.core.CenterPopupView
import unnamed.ActionCallback

class PicGuessIdiomFinishDialog(
    context: Context,

    private val confirmCallback: ActionCallback<Unit>
) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.dialog_pic_guess_idiom_finish

    override fun onCreate() {
        super.onCreate()
        DataBindingUtil.bind<ViewDataBinding?>(popupImplView)
        findViewById<AppCompatImageView>(R.id.ivConfirm).setOnClickListener(this::onConfirmClick)
    }

    private fun onConfirmClick(view: View) {
        // The callback runs before dismiss(), so it is called while the popup is still on screen.
        confirmCallback()
        dismiss()
    }

}
