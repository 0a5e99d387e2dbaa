package com.garrilix.common.bean

/** Gold granted by the backend: the amount, and the user's gold after it. */
class GoldBean(var type: Int = 0, var gold: Long = 0, var user_gold: Long = 0)
