package unnamed

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

/** What a JLWebView reports while it loads a page; each callback does nothing unless overridden. */
interface WebLoadingListener {
    fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {}

    fun onPageFinished(view: WebView?, url: String?) {}

    fun onLoadResource(view: WebView?, url: String?) {}

    fun onProgressChanged(view: WebView?, newProgress: Int) {}

    fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {}

    fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, error: WebResourceResponse?) {}
}
