package com.garrilix.common.bean

/** A red-envelope rain round: the reward video's ad type for its result, and how many seconds it rains. */
class OldRedFallInfoBean(var ad_type: Int = 0, var time: Int = 0)
