package unnamed

/** What a popup's button reports: the index of the choice. */
fun interface ViewClickAction<in T, R> {
    fun invoke(value: T): R
}
