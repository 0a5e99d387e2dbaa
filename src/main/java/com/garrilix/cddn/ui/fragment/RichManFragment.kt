/*
 * Shows a bundled HTML page in a WebView built in code, with JavaScript on and a bridge object
 * exposed to the page as RichMan. The WebView is returned as the fragment's view and kept in
 * webView for callers to read.
 */
package com.garrilix.cddn.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.garrilix.cddn.interfaces.RichManJsInterface

/** The rich-man web page shipped with the app (assets/rich_man.html), with its JavaScript bridge as window.RichMan. */
class RichManFragment : Fragment() {
    /**
     * This is lateinit, so reading it before onCreateView has run throws.
     */
    lateinit var webView: WebView
        private set

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        webView = WebView(requireContext()).apply {
            settings.javaScriptEnabled = true
            webViewClient = WebViewClient()
            // Registering before loadUrl lets the page's scripts find the bridge from the first
            // load, because an interface added later only appears after a reload.
            addJavascriptInterface(RichManJsInterface(requireActivity(), this@RichManFragment, this), "RichMan")
            loadUrl("file:///android_asset/rich_man.html")
        }
        return webView
    }
}
