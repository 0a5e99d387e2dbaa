/*
 * Center popup that shows how many more videos to watch and how many chances remain today, with a
 * continue button. The companion show does nothing for a null activity and dismisses any popup it
 * still tracks. It also caps the width at the screen width minus 40 dp. onCreate passes both
 * counts into the binding and also writes the two HTML lines itself, each with the number in an
 * accent color. Pressing continue dismisses the dialog and then runs the caller's listener.
 */
package com.garrilix.feed.chat_group.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.text.Html
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.feed.R
import com.garrilix.feed.databinding.ChatGroupDialogMoneyWithdrawTipBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import unnamed.DensityUtils
import unnamed.LogUtils
import unnamed.ResourceUtils
import unnamed.ScreenUtils

@SuppressLint("ViewConstructor")
class ChatGroupMoneyWithdrawTipDialog private constructor(
    activity: Activity,
    private val count: Int?,
    private val remainingCount: Int?,
    private val continueListener: () -> Unit?
) : BaseCenterPopupView(activity) {

    private var binding: ChatGroupDialogMoneyWithdrawTipBinding? = null

    /**
     * Bound to the layout as clickHandler. Pressing continue logs, closes the dialog and runs the
     * continue listener.
     */
    inner class ContinueClickHandler {
        fun onClick() {
            LogUtils.d(simpleName, "continue_take_red")
            dismiss()
            continueListener.invoke()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.chat_group_dialog_money_withdraw_tip

    override fun onCreate() {
        super.onCreate()
        // mDataBind is cast without a check, so this layout must produce a
        // ChatGroupDialogMoneyWithdrawTipBinding.
        binding = mDataBind as ChatGroupDialogMoneyWithdrawTipBinding
        binding?.let {
            it.clickHandler = ContinueClickHandler()
            it.count = count
            it.remainingCount = remainingCount
            it.tvWatchVideo.text =
                Html.fromHtml("再看<font color='#F04300'>${it.count}</font>个视频，直接${ResourceUtils.getString(R.string.dakuan)}")
            it.tvRemaining.text =
                Html.fromHtml("今日剩余<font color='#F04300'>${it.remainingCount}</font>次直接打款机会")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Same guard as in the input dialog: a newer popup stays referenced if this one is
        // destroyed later.
        if (currentPopup === this) currentPopup = null
    }

    companion object {
        private val simpleName = this::class.simpleName
        private var currentPopup: BasePopupView? = null

        fun show(
            activity: Activity?,
            count: Int? = 0,
            remainingCount: Int? = 0,
            continueListener: (() -> Unit)? = null
        ) {
            if (activity == null) {
                return
            }

            if (currentPopup?.isShow == true) {
                currentPopup?.dismiss()
            }

            val builder = XPopup.Builder(activity)
            builder.dismissOnTouchOutside(false)
            builder.hasShadowBg(false)
            builder.isDestroyOnDismiss(true)
            builder.autoOpenSoftInput(false)
            builder.shadowBgColor(Color.parseColor("#B3000000"))
            builder.maxWidth(ScreenUtils.getScreenWidth(activity) - DensityUtils.dpToPxInt(40))
            val customPopup =
                ChatGroupMoneyWithdrawTipDialog(activity, count, remainingCount) { continueListener?.invoke() }
            builder.asCustom(customPopup)
            customPopup.show()
            currentPopup = customPopup
        }
    }

}
