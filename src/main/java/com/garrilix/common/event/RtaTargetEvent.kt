package com.garrilix.common.event

/** Whether the user is a target of the login-for-cash offer. */
class RtaTargetEvent(val isTarget: Boolean?)
