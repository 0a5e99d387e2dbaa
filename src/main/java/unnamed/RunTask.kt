package unnamed

/** A piece of work posted to the main thread, written as a class of its own. */
abstract class RunTask : RunnableTask
