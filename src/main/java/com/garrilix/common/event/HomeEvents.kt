package com.garrilix.common.event

/** Where a request for a reward comes from. */
object HomeEvents {
    const val SIGN_IN = 1001
    const val NEWBIE_GIFT = 1002
    const val ME_TAB = 1003
}
