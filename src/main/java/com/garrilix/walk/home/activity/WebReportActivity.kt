package com.garrilix.walk.home.activity

import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/** The page where a wallpaper is reported: the extra "url" with the wallpaper's "id". */
class WebReportActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val web = WebView(this).apply { webViewClient = WebViewClient() }
        setContentView(web)
        val url = intent.getStringExtra("url") ?: return
        web.loadUrl(Uri.parse(url).buildUpon().appendQueryParameter("id", intent.getStringExtra("id").orEmpty()).toString())
    }
}
