/*
 * Lazily creates one shared registry that holds observers of any type in a thread-safe
 * copy-on-write set.
 */
package app.util.observer

import java.util.concurrent.CopyOnWriteArraySet

class ObserverRegistry {
    val observers = CopyOnWriteArraySet<Any>()

    companion object {
        val instance: Lazy<ObserverRegistry> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ObserverRegistry()
        }
    }
}
