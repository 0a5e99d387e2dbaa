package unnamed

import android.os.Handler
import android.os.Looper

/** Work to run on the main thread. */
abstract class UiTask : Runnable

object UiThread {
    private val main = Handler(Looper.getMainLooper())

    @JvmStatic
    fun post(task: UiTask) = main.post(task)
}
