package unnamed

import android.os.SystemClock
import android.view.View

/** Runs [block] on a click; with an [interval] (ms), clicks closer than that to the last one are dropped. */
fun View.click(interval: Long = 0, block: (View) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (interval <= 0 || now - last >= interval) {
            last = now
            block(it)
        }
    }
}
