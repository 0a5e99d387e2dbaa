/*
 * Downloads one image with a shared OkHttp client and saves it as a new MediaStore picture.
 * Callers set the url and callback, then call start. The request runs on OkHttp's threads, its
 * bytes are copied into the stream from output(), and finish posts the outcome to the main looper.
 * Each path, from a malformed url to a failed copy, ends in one finish call.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.net.URLConnection

/** Saves the image at a url into the gallery's pictures (MediaStore), then tells its [DownloadCallback] on the main thread. */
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

    /** Where the image goes: a new picture in the gallery's Pictures, named by the url's last name. */
    private fun output(): OutputStream {
        val name = url.substringAfterLast('/').substringBefore('?')
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, name)
            put(MediaStore.Images.Media.MIME_TYPE, URLConnection.guessContentTypeFromName(name) ?: "image/*")
            // From Android Q the entry is placed by relative path; older releases take a full file
            // path, so the Pictures folder is created first.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            else put(MediaStore.Images.Media.DATA, File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).apply { mkdirs() }, name).path)
        }
        val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
        return context.contentResolver.openOutputStream(uri)!!
    }

    fun start() {
        val httpUrl = url.toHttpUrlOrNull() ?: return finish(false)
        client.newCall(Request.Builder().url(httpUrl).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = finish(false)

            override fun onResponse(call: Call, response: Response) = response.use {
                // isSuccessful is checked first, so an error response makes no gallery entry; any
                // exception while inserting, opening or copying becomes false.
                finish(it.isSuccessful && runCatching { output().use { out -> it.body!!.byteStream().copyTo(out) } }.isSuccess)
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
