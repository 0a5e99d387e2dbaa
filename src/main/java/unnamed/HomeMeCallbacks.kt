package unnamed

/** What the "me" page's rows ask of the page that hosts them. */
interface HomeMeCallbacks {
    /** The settings entry of the user header was tapped. */
    fun onSettingsClick()
}
