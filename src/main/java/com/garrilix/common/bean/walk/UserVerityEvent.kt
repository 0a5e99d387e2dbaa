package com.garrilix.common.bean.walk

/** The user's phone passed the SMS check opened from [position]. */
class UserVerityEvent(val position: String?)
