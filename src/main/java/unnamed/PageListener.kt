package unnamed

/** The answering screen's page moves, asked for by its done panel. */
interface PageListener {
    /** The user's lives, money and reds may have changed: fetch them again. */
    fun onRefreshUser()

    /** The user asks to open the red packets earned. */
    fun onOpenRedPacket()

    /** Load the next question. */
    fun onNextQuestion()

    /** Moving on to the next question, after an ad ([afterAd]) or straight away. */
    fun onNextAction(afterAd: Boolean)
}
