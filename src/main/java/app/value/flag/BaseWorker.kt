/*
 * Makes a flag's value whatever doWork returns, by routing awaitValue straight to it.
 */
package app.value.flag

/**
 * A flag whose value is the result of a piece of work: the proxy worker runs [doWork] and, while
 * the flag stays enabled, runs it again after [durationOf].
 */
abstract class BaseWorker : BaseFlag() {

    /**
     * Suspends, so long work waits without blocking the caller's thread.
     */
    abstract suspend fun doWork(): Boolean

    override suspend fun awaitValue(): Boolean = doWork()
}
