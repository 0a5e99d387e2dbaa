package unnamed

/** Marks a handler whose call time is to be measured. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
annotation class PerfectTime
