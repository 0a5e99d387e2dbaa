package unnamed

/** What a popup reports with two values, e.g. its type and the choice made. */
fun interface CoroutineBlock<in A, in B, R> {
    fun invoke(first: A, second: B): R
}
