package com.garrilix.common.bean

/** What a rain round's taps paid: gold, red money, and the task id of the result's ad. */
class RedFallPackageBean(var gold: Long = 0, var red: String? = null, var did: String = "")
