package unnamed

/** Hears a request's data, or its failure, under the requesting model's [tag]. */
interface DataCallback<T> {
    fun onDataLoaded(data: T?, tag: Int)

    fun onFailure(msg: String?, tag: Int)
}
