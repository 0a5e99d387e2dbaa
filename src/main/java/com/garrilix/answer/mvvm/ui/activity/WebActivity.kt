package com.garrilix.answer.mvvm.ui.activity

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity

/** A web page: the address in the extra "web_url". */
class WebActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val web = WebView(this)
        setContentView(web)
        intent.getStringExtra("web_url")?.let(web::loadUrl)
    }
}
