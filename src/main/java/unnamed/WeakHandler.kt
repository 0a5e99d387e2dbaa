package unnamed

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.lang.ref.WeakReference

/** A main-thread handler that hands its messages to a [Callback] it holds weakly. */
class WeakHandler(callback: Callback) : Handler(Looper.getMainLooper()) {
    fun interface Callback {
        fun handleMessage(msg: Message)
    }

    private val callback = WeakReference(callback)

    override fun handleMessage(msg: Message) {
        callback.get()?.handleMessage(msg)
    }
}
