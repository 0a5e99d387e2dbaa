package com.garrilix.common.event

/** Asks the home page to show ([show]) its newcomer guide. */
class GuideEvent(val show: Boolean)
