package com.garrilix.common.event

/** Posted when a reward video was watched: [code] is the position that asked for it. */
class ContinueEvent(val code: Int, val extra: String?)
