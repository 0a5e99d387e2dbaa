package com.garrilix.common.bean.walk

/** Asks the home page to reload; [position] names the page that asks. */
class RefreshHomeEvent(val refresh: Boolean, val position: Int) {
    companion object {
        const val POSITION_HOME_MAIN = 0
        const val POSITION_RED_FALL = 1
        const val POSITION_NINE_LOTTERY = 3
    }
}
