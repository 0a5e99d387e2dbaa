package com.garrilix.walk.home.model

/**
 * One character of the picture-guess game: an answer slot (state 0 empty or filled, 1 selected, 2
 * right, 3 wrong) or a tile of the grid, usable while [isOption] and not [isRemoved].
 */
class IdiomBean(
    var text: String = "",
    var state: Int = 0,
    var isOption: Boolean = true,
    var isRemoved: Boolean = false,
)
