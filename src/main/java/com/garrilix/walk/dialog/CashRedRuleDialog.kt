/*
 * Shows a rule web page in a centered popup and keeps the confirm button locked until that page
 * has loaded. onCreate builds a JLWebView, puts it in the rule container and registers the popup
 * as its loading listener. onPageFinished then starts a one-time countdown, after which the button
 * runs confirmCallback and dismisses. onDestroy tears the WebView down.
 */
package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.garrilix.common.webview.JLWebView
import com.garrilix.walk.R
import com.lxj.xpopup.core.CenterPopupView

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import unnamed.ActionCallback
import unnamed.AdLog
import unnamed.WebLoadingListener

/**
 * 现金红包-规则
 */
@SuppressLint("ViewConstructor")
class CashRedRuleDialog(
    private val activity: Activity,
    private val url: String,
    private val confirmCallback: ActionCallback<Unit>
) : CenterPopupView(activity), WebLoadingListener {

    /**
     * Set by the first countdown run, so later onPageFinished calls, which can come more than once
     * for one load, do not start a second countdown.
     */
    private var countdownStarted: Boolean = false
    private var webView: JLWebView? = null
    private var ruleContainer: FrameLayout? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_cash_red_rule
    }

    override fun getPopupWidth(): Int {
        return 0
    }

    override fun getPopupHeight(): Int {
        return 0
    }

    override fun onDestroy() {
        super.onDestroy()

        // Detaches the WebView from its container before destroying it, then clears the field so
        // nothing keeps holding a destroyed view.
        webView?.let { webView ->
            (webView.parent)?.let {
                (it as ViewGroup).removeView(webView)
            }

            webView.destroy()
        }

        webView = null
    }


    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        // The countdown waits for the page to finish, so if loading never finishes the button
        // never becomes clickable.
        startCountdown()
    }

    override fun onLoadResource(view: WebView?, url: String?) {
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceResponse?
    ) {
    }


    override fun onCreate() {
        super.onCreate()

        val okBtn = findViewById<TextView>(R.id.okBtn)
        // Shows the starting count; no click listener is attached here, so the button does nothing
        // until startCountdown ends.
        okBtn.text = "我已经知晓(3)"
        setupWebView()
    }


    private fun setupWebView() {
        ruleContainer = findViewById<FrameLayout>(R.id.ruleWebView)
        webView =
            JLWebView(activity).apply {
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )

                layoutParams = params
                loadUrl(this@CashRedRuleDialog.url)

                setWebLoadingListener(this@CashRedRuleDialog)
            }

        AdLog.d("CashRedRuleDialog", "loadUrl = $url")
        // Clears the container first so it holds only this WebView.
        ruleContainer?.removeAllViews()
        ruleContainer?.addView(webView)
    }

    private fun startCountdown() {
        lifecycleScope.launch {
            if (countdownStarted) {
                return@launch
            }

            countdownStarted = true

            // Starting at 3, the label reads (3), (2) and (1) for 1000 ms each, so the button
            // unlocks about three seconds after the page finishes.
            var countdown = 3
            val okBtn = findViewById<TextView>(R.id.okBtn)

            // 倒计时结束后才允许点击确认
            while (countdown > 0) {
                okBtn.text = "我已经知晓($countdown)"
                delay(1000)
                countdown--
            }

            okBtn.text = "我已经知晓"
            okBtn.setOnClickListener { onOkClick(it) }
        }
    }

    /**
     * Runs the caller's callback before dismissing, so it fires while the popup is still showing.
     */
    private fun onOkClick(view: View) {
        confirmCallback.invoke()

        dismiss()
    }
}
