package unnamed

import android.content.Context
import android.os.Environment
import android.os.Handler
import android.os.Looper
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException

/** Saves the image at a url into the app's pictures folder, then tells its [DownloadCallback] on the main thread. */
class ImageDownloader(private val context: Context) {
    private var url = ""
    private var callback: DownloadCallback? = null
    private val main = Handler(Looper.getMainLooper())

    fun setUrl(url: String) {
        this.url = url
    }

    fun setCallback(callback: DownloadCallback) {
        this.callback = callback
    }

    /** The file the image goes to: the url's last name in the pictures folder. */
    private fun file(): File {
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: File(context.filesDir, Environment.DIRECTORY_PICTURES)
        return File(dir.apply { mkdirs() }, url.substringAfterLast('/').substringBefore('?'))
    }

    fun start() {
        val httpUrl = url.toHttpUrlOrNull() ?: return finish(false)
        client.newCall(Request.Builder().url(httpUrl).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = finish(false)

            override fun onResponse(call: Call, response: Response) = response.use {
                finish(it.isSuccessful && runCatching { file().outputStream().use { out -> it.body!!.byteStream().copyTo(out) } }.isSuccess)
            }
        })
    }

    private fun finish(saved: Boolean) {
        main.post { if (saved) callback?.onSuccess() else callback?.onError() }
    }

    companion object {
        private val client = OkHttpClient()
    }
}
