/*
 * Requests an envelope award and forwards the result to the listener. requestAward registers this
 * presenter as the callback, so the network layer later calls onSuccess with a possibly null bean,
 * or onFailed.
 */
package unnamed

import com.garrilix.common.bean.walk.EnvelopeAwardResultBean
import com.garrilix.common.network.NetworkRequest

class EnvelopeAwardPresenter(private val listener: EnvelopeAwardListener) : NetworkRequest.Callback<EnvelopeAwardResultBean> {

    private val tag = this::class.java.simpleName

    private val client = NetworkRequest()

    override fun onFailed(
        serverError: Boolean,
        errCode: Int,
        errMsg: String
    ) {
        // Only the message reaches the listener; the server flag and error code are just logged.
        listener.onEnvelopeAwardFailed(errMsg)
        AdLog.d(tag, "serverError = $serverError errCode = $errCode errMsg = $errMsg")
    }

    fun requestAward() {
        client.requestEnvelopeAward(this)
    }

    override fun onSuccess(
        bean: EnvelopeAwardResultBean?,
        status: Int,
        msg: String?
    ) {
        AdLog.d(tag, "status = $status msg = $msg")
        listener.onEnvelopeAwardSuccess(bean)
    }

}
