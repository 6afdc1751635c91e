/*
 * Setting value stores it, then calls each subscriber in turn on the setter's thread. There is no
 * unsubscribe, so observers stay registered as long as the source lives.
 */
package lib.observable

import shaded.reactive.ValueStream
import java.util.concurrent.CopyOnWriteArrayList

/** A value that observers subscribe to: each gets the current value, then every change. */
class ObservableSource<T>(initial: T) : ValueStream<T> {

    /**
     * Copy-on-write lets subscribe run while a set is notifying, without a
     * ConcurrentModificationException.
     */
    private val observers = CopyOnWriteArrayList<(T) -> Unit>()

    @Volatile
    var value: T = initial
        set(value) {
            field = value
            for (observer in observers) observer(value)
        }

    override fun subscribe(observer: (T) -> Unit) {
        observers.add(observer)
        observer(value)
    }
}
