package com.garrilix.walk.utils

object GoldUtils {
    /** The gold a saved text holds ("1200", "1200.0"); 0 for anything else. */
    @JvmStatic
    fun parseGold(text: String?): Long = text?.trim()?.let { it.toLongOrNull() ?: it.toDoubleOrNull()?.toLong() } ?: 0L
}
