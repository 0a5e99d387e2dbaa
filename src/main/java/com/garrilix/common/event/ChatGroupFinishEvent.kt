package com.garrilix.common.event

/** A video watched for a chat group page ([id] its hashCode): [type] 20011, [code] the outcome, [tag] what for. */
class ChatGroupFinishEvent(val id: Int, val type: Int, val code: Int, val tag: String? = null)
