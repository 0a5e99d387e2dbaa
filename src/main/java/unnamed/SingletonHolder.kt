package unnamed

/** One instance for the whole app, made by [creator] on the first init(). */
open class SingletonHolder<T>(creator: () -> T) :
    com.garrilix.common.utils.SingletonHolder<T, Unit>({ creator() }) {
    fun init(): T = getInstance(Unit)
}
