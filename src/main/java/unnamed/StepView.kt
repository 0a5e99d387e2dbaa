package unnamed

import android.os.Bundle
import android.view.View
import com.garrilix.common.bean.RtaIsTargetBean
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.bean.walk.WithdrawResult

/** The home step page as its host and its models see it; its models' failures reach it as toasts or errors. */
interface StepView : ToastCallback, ErrorCallback {
    fun refreshAll()

    fun onWithdrawResult(res: WithdrawResult?)

    fun onRtaIsTarget(res: RtaIsTargetBean?)

    fun onTaskItemUpdate(task: HomeTask.DataBean.ListBean?)

    fun getContentView(): View

    fun restoreState(savedInstanceState: Bundle?)

    fun onStop()

    fun onPause()
}

/** Hears a request's failure that the page shows as a toast. */
interface ToastCallback {
    fun onErrorToast(msg: String)
}

/** Hears a failed payment ([onRequestFailed]) or a failed check ([onRequestError]). */
interface ErrorCallback {
    fun onRequestFailed(msg: String)

    fun onRequestError(msg: String)
}

/** The home step page's host: it hears the page's clicks and rewards. */
interface StepViewListener : HomeListener

/** Hears a countdown's time in milliseconds, under the requesting model's tag. */
fun interface CountdownCallback<T> {
    fun onCountdown(time: T, tag: Int)
}

/** A request's answer for its caller. */
interface RequestCallback<T> {
    fun onResult(data: T?)

    fun onError(msg: String)
}

/** Work posted for later. */
fun interface DelayTask : RunnableTask
