package com.garrilix.common.bean

/**
 * The picture-guess game's current question and the user's state in it: the stage of red paper
 * questions it belongs to, the red papers to open, the day's tool counts and the pass rewards.
 */
class PicGuessIdiomBean(
    val isFinish: Int = 0,
    val redNum: Int = 0,
    val allRealGold: Double = 0.0,
    val xRealGold: Double = 0.0,
    val exp: Int? = null,
    val kdcAdRate: Int = 5,
    val qestion: Question = Question(),
    val withdrawalLimit: String = "",
    val redPacketProgress: Progress = Progress(),
    val tipNum: Int = 0,
    val tipNumAdd: Int = 0,
    val removeInterferenceNum: Int = 0,
    val removeInterferenceNumAdd: Int = 0,
) {
    /** [topic] is the picture's address; [mixedCharacter] the grid's characters, the answer's among them. */
    class Question(
        val id: Int = 0,
        val topic: String = "",
        val rightStr: String = "",
        val mixedCharacter: List<String> = emptyList(),
    )

    /** The current question's number and the number of the stage's last question. */
    class Progress(val start: Int = 1, val end: Int = 1)
}
