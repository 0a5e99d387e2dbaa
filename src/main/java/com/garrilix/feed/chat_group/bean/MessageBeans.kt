package com.garrilix.feed.chat_group.bean

/** Someone's text in a chat group. */
class MessageLeftTextBean {
    var msg: String? = null
    var name: String? = null
}

/** The user's own text. */
class MessageRightTextBean {
    var msg: String? = null
    var name: String? = null
    var touxiang: String? = null
    var type: Int = 0
}

/** A red envelope in a chat group (see ChatGroupMessageBean for its codes). */
class MessageLeftRedEnvelopeBean {
    var hongbao_id: String? = null
    var name: String? = null
    var hb_type: Int = 0
    var ad_status: Int = 0
    var hb_status: Int = 0
    var expire: Int = 0
}

/** An ad among the messages. */
class MessageLeftADBean
