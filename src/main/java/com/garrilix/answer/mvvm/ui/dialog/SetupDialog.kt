/*
 * Shows a settings popup with a music toggle, a rules link and a close button, all handled by
 * SetupClickHandler. The music state lives in the KEY_OPEN_ANSWER_MUSIC preference and counts as
 * on when the key is absent. Each toggle writes the preference and also tells the SetupListener
 * which way it switched.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogSetupBinding
import com.garrilix.answer.mvvm.ui.activity.WebActivity
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.helper.ToastHelper
import unnamed.SpUtils

@SuppressLint("ViewConstructor")
class SetupDialog(
    context: Context,
    private val listener: SetupListener,
    private val viewModel: AnswerHomeViewModel,
) : BaseCenterPopupView(context) {
    private var binding: DialogSetupBinding? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_setup

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.apply {
            clickHandler = SetupClickHandler()
            musicOn = SpUtils.getBoolean("KEY_OPEN_ANSWER_MUSIC", true)
        }
    }

    interface SetupListener {
        fun onMusicOn()
        fun onMusicOff()
    }

    inner class SetupClickHandler {
        fun onMusicClick() {
            binding?.apply {
                // Reads the stored value rather than the binding, then writes its inverse. A
                // stored true (or absent key) becomes false and calls onMusicOff, while a stored
                // false becomes true and calls onMusicOn.
                val isMusicOn = SpUtils.getBoolean("KEY_OPEN_ANSWER_MUSIC", true)
                musicOn = !isMusicOn
                SpUtils.putBoolean("KEY_OPEN_ANSWER_MUSIC", !isMusicOn)
                
                if (!isMusicOn) {
                    listener.onMusicOn()
                } else {
                    listener.onMusicOff()
                }
            }
        }

        fun onRulesClick() {
            // The popup is dismissed before the link check, so it closes even when only the
            // no-link toast is shown.
            dismiss()
            val webLink = viewModel.answerHomeResult().value?.data?.ctivity_rules_link
            if (!TextUtils.isEmpty(webLink)) {
                val intent = Intent(context, WebActivity::class.java)
                // Passes the link to WebActivity under web_url, together with
                // web_titlebar_bg_is_alpha set to true.
                intent.putExtras(
                    bundleOf(
                        "web_url" to webLink,
                        "web_titlebar_bg_is_alpha" to true
                    )
                )
                context.startActivity(intent)
            } else {
                ToastHelper.show("暂无链接")
            }
        }

        fun onCloseClick() {
            dismiss()
        }
    }
}
