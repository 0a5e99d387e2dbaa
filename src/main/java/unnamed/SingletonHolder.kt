package unnamed

/** One instance for the whole app, made by [creator] on the first init(). */
open class SingletonHolder<T>(private val creator: () -> T) {
    @Volatile
    private var instance: T? = null

    fun init(): T = instance ?: synchronized(this) {
        instance ?: creator().also { instance = it }
    }
}
