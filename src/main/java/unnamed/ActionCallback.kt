package unnamed

/** Something a popup runs when it is done. */
fun interface ActionCallback<T> {
    operator fun invoke(): T
}
