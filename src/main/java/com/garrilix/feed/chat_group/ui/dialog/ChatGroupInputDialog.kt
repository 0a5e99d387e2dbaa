/*
 * Bottom popup for typing a chat group message, opened only through the companion show, which
 * first dismisses any popup it still tracks as showing. onCreate binds the layout and then wires
 * the input. Each edit toggles the send button and is forwarded to afterTextChangedListener. The
 * IME send action or a tap on tvSend goes through submitInput to sendListener. A global layout
 * listener on the activity's decor view dismisses the dialog when the measured keyboard height
 * drops below 100. onDestroy detaches that listener and clears the tracked popup.
 */
package com.garrilix.feed.chat_group.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Rect
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.garrilix.common.utils.ToastUtils
import com.garrilix.feed.R
import com.garrilix.feed.databinding.ChatGroupDialogInputBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import unnamed.LogUtils
import unnamed.DensityUtils
import unnamed.click

@SuppressLint("ViewConstructor")
class ChatGroupInputDialog private constructor(
    private val activity: Activity,
    private val afterTextChangedListener: (String) -> Unit,
    private val sendListener: (String) -> Unit
) : BottomPopupView(activity) {

    /**
     * 键盘监听
     */
    private fun onKeyboardLayoutChanged() {
        // 计算出可见屏幕的高度
        val rect = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(rect)
        // Height of the decor view minus the visible frame, converted by DensityUtils.px2dp. When
        // the visible frame spans the whole decor view the value is 0, which is below 100, so the
        // dialog dismisses.
        val keyboardHeight =
            DensityUtils.px2dp(activity.window.decorView.height - (rect.bottom - rect.top))

        // 输入法高度
        if (keyboardHeight < 100) {
            dismiss()
        }
    }

    private fun submitInput() {
        // Whitespace-only input trims to empty and is rejected with a toast, leaving the dialog
        // open and the text in place.
        val textContent = binding?.inputText?.trim()?.toString() ?: ""
        if (TextUtils.isEmpty(textContent)) {
            ToastUtils.showToast(context.getString(R.string.chat_group_what_you_say))
            return
        }

        sendListener.invoke(textContent)
        binding?.inputText = ""
        dismiss()
    }

    /**
     * 处理交互事件
     */
    private fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        LogUtils.d("ChatGroupInputDialog", "actionId_is_$actionId")
        // Returns true only for IME_ACTION_SEND to mark the event consumed; other actions return
        // false so the TextView's default handling runs.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            submitInput()
        } else {
            return false
        }

        return true
    }

    private var binding: ChatGroupDialogInputBinding? = null

    /**
     * Kept in a field because removeOnGlobalLayoutListener in onDestroy must be given the same
     * instance that was added.
     */
    private val keyboardLayoutListener = ViewTreeObserver.OnGlobalLayoutListener { onKeyboardLayoutChanged() }

    override fun getImplLayoutId(): Int = R.layout.chat_group_dialog_input

    private fun initEvents() {
        binding?.let { bind ->
            with(bind.etInput) {
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // Send is shown activated while the field holds at least one character,
                        // even if it is only spaces, which submitInput still rejects.
                        binding?.tvSend?.isActivated = !TextUtils.isEmpty(s)
                        afterTextChangedListener.invoke(s.toString())
                    }
                })

                setOnEditorActionListener { view, actionId, event ->
                    this@ChatGroupInputDialog.onEditorAction(
                        view,
                        actionId,
                        event
                    )
                }
            }

            bind.tvSend.click { submitInput() }
        }

        // The listener is attached to the activity's decor view, so it runs on every layout pass
        // of the whole window until onDestroy removes it.
        activity.window.decorView.viewTreeObserver?.addOnGlobalLayoutListener(keyboardLayoutListener)
    }

    override fun onCreate() {
        super.onCreate()
        // binding must be set before initEvents, which skips all listeners on the input views when
        // it is null.
        binding = DataBindingUtil.bind(getPopupImplView())
        initEvents()
    }

    override fun onDestroy() {
        super.onDestroy()
        activity.window.decorView.viewTreeObserver?.removeOnGlobalLayoutListener(keyboardLayoutListener)
        // Cleared only when it still points here, so a newer popup opened by show before this one
        // finished destroying stays tracked.
        if (currentPopup === this) currentPopup = null
    }

    companion object {
        private var currentPopup: BasePopupView? = null

        fun show(
            activity: Activity?,
            afterTextChangedListener: (text: String) -> Unit,
            sendListener: (text: String) -> Unit
        ): BasePopupView {
            if (currentPopup?.isShow == true) {
                currentPopup?.dismiss()
            }

            val builder = XPopup.Builder(activity)
            builder.dismissOnTouchOutside(false)
            builder.hasShadowBg(true)
            // Every dismissal then leads to onDestroy, which is where the decor view's layout
            // listener is removed.
            builder.isDestroyOnDismiss(true)
            builder.isDarkTheme(false)
            builder.hasStatusBarShadow(false)
            builder.autoOpenSoftInput(true)
            builder.enableDrag(true)
            builder.isRequestFocus(true)
            // activity must be non-null; a null activity throws NullPointerException at the !!
            // here.
            val customPopup =
                ChatGroupInputDialog(
                    activity!!,
                    { afterTextChangedListener.invoke(it) },
                    { sendListener.invoke(it) }
                )
            builder.asCustom(customPopup)
            currentPopup = customPopup
            currentPopup?.show()

            return currentPopup!!
        }
    }

}
