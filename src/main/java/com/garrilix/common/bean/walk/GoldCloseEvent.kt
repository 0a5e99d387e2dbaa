package com.garrilix.common.bean.walk

/** A gold popup was closed: its name, closed by confirm, the gold it paid. */
class GoldCloseEvent(val name: String, val confirmed: Boolean, val gold: Int)
