package unnamed

import android.os.Handler
import android.os.Looper

/** A piece of work posted to the main thread. */
fun interface RunnableTask {
    fun run()
}

/** Posts work to the main thread. */
object HandlerUtils {
    private val main = Handler(Looper.getMainLooper())

    @JvmStatic
    fun post(task: RunnableTask) = main.post { task.run() }

    @JvmStatic
    fun postDelayed(task: RunnableTask, delayMs: Long) = main.postDelayed({ task.run() }, delayMs)
}
