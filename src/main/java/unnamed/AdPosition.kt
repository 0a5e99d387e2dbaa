package unnamed

/** Named ad positions and their ids. */
enum class AdPosition(val id: Int) {
    /** The interstitial after enough small reds were taken in a chat group. */
    SMALL_RED_PACKET(10017),
}

/** Where a feed ad shows, by name. */
class AdPositionParams(var position: String = "")
