package unnamed

/** What a view hands back to whoever opened it when it is clicked: the value clicked, and an answer. */
fun interface ViewClickAction<T, R> {
    operator fun invoke(t: T): R
}
