package unnamed

/** Reports a tap on a page's main button to the analytics. */
object ClickReporter {
    @JvmStatic
    fun track() = Analytics.getInstance().onEvent(null, "click")
}
