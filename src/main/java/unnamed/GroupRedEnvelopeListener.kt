package unnamed

import com.garrilix.feed.chat_group.bean.MessageLeftRedEnvelopeBean

/** Hears a tap on a red envelope in a chat group. */
interface GroupRedEnvelopeListener {
    fun openRedEnvelope(redEnvelopeBean: MessageLeftRedEnvelopeBean)
}
