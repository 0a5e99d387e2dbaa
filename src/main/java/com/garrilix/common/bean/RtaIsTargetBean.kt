package com.garrilix.common.bean

/** Whether the user is a target of the login-for-cash offer, and its money. */
class RtaIsTargetBean(var isIs_target: Boolean = false, var money: String? = null)
