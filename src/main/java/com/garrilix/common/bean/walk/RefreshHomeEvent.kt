package com.garrilix.common.bean.walk

/** Asks the home page to reload; [position] names what changed. */
class RefreshHomeEvent(val refresh: Boolean, val position: Int) {
    companion object {
        const val POSITION_RED_FALL = 5
    }
}
