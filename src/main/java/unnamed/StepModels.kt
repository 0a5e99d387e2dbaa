package unnamed

import com.garrilix.common.network.HttpClient

/** The one-key phone login; its answer comes under [loginTag]. */
class OneKeyLoginModel(private val callback: DataCallback<Any>) {
    val loginTag = 13

    fun login(uid: String, from: String, mobile: String) = HttpClient.enqueue(HttpClient.api.oneKeyLogin(uid, from, mobile),
        { data, _, _ -> callback.onDataLoaded(data, loginTag) }, { _, _, msg -> callback.onFailure(msg, loginTag) })
}

/** Asks whether the user is a target of the login-for-cash offer; a failed check goes to onRequestError. */
class RtaTargetModel(private val view: StepView) {
    fun checkTarget() = HttpClient.enqueue(HttpClient.api.rtaCheck(),
        { bean, _, _ -> view.onRtaIsTarget(bean) }, { _, _, msg -> view.onRequestError(msg) })
}
