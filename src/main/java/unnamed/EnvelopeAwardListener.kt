/*
 * Hears how an envelope award request ended: the result bean, which may be null, or an error
 * message.
 */
package unnamed

import com.garrilix.common.bean.walk.EnvelopeAwardResultBean

interface EnvelopeAwardListener {
    fun onEnvelopeAwardSuccess(bean: EnvelopeAwardResultBean?)

    fun onEnvelopeAwardFailed(errMsg: String)
}
