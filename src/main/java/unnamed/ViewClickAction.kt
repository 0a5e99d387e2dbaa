package unnamed

/** A view's answer to a click: what was chosen goes in, the caller's result comes out. */
fun interface ViewClickAction<in T, R> {
    operator fun invoke(value: T): R
}
