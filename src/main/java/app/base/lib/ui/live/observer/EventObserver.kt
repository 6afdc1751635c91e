/*
 * A LiveData observer that remembers the last value it passed on and drops a repeat of that same
 * instance.
 */
package app.base.lib.ui.live.observer

import androidx.lifecycle.Observer

/** Hands each new value to its handler once: a value seen already (redelivered on re-subscription) is skipped. */
class EventObserver<T>(private val handler: (T) -> Unit) : Observer<T> {
    private var last: Any? = NONE

    override fun onChanged(value: T) {
        // The check is identity, not equals, so a new but equal object still passes; the NONE
        // sentinel lets even a first null through.
        if (value === last) return
        last = value
        handler(value)
    }

    private companion object {
        val NONE = Any()
    }
}
