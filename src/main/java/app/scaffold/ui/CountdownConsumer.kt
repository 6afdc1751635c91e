/*
 * On each accept, runs onSuccess, then lowers the shared pending counter, then runs onDone, so
 * onDone already sees the decremented count.
 */
package app.scaffold.ui

import app.catalog.model.Action
import java.util.concurrent.atomic.AtomicInteger

class CountdownConsumer<T>(
    private val onSuccess: Runnable,
    private val pending: AtomicInteger,
    private val onDone: Runnable
) : Action<T?> {
    @Throws(Exception::class)
    override fun accept(aBoolean: T?) {
        onSuccess.run()
        pending.decrementAndGet()
        onDone.run()
    }
}
