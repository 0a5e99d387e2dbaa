package com.garrilix.common.bean.walk

/** The user's gold changed; the new value is saved under "KEY_USER_GOLD". */
class GoldUpdateEvent
