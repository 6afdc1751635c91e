/*
 * Wraps an Observer and swallows the first onChanged call, forwarding every later one to the
 * wrapped observer.
 */
package app.observer

import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 忽略第一次回调，之后的回调照常分发的Observer
 */
class ObserverOnce<T>(private val observer: Observer<T>) : Observer<T> {

    private val pending = AtomicBoolean(true)

    override fun onChanged(value: T) {
        // getAndSet returns true only on the first call, e.g. values A then B forward only B;
        // being atomic, concurrent first calls still drop just one.
        if (!pending.getAndSet(false)) {
            observer.onChanged(value)
        }
    }
}
