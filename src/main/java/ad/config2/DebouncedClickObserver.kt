/*
 * A Callable that returns its constructor Long on every call.
 */
package ad.config2

import java.util.concurrent.Callable

class DebouncedClickObserver<V>(@JvmField val value: Long) : Callable<Long> {
    override fun call(): Long = value
}
