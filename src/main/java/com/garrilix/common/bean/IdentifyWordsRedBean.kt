package com.garrilix.common.bean

/** A reward arrived: the exp and money ([red]) paid, the user's level progress and balance. */
class IdentifyWordsRedBean(
    val exp: Int = 0,
    val red: Double = 0.0,
    val money: String? = null,
    val current_level: Int = 0,
    val current_level_exp: Int = 0,
    val next_level_exp: Int = 0,
)
