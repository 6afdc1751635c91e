package app.kits.core.lock.events

import java.util.concurrent.atomic.AtomicBoolean

/** A source of events that a receiver starts (onComplete) and stops. */
interface ActionClickListener {
    val started: AtomicBoolean

    fun onComplete()

    fun stop()
}
