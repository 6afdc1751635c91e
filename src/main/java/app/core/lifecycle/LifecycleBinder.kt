/*
 * Registers the callbacks as an observer of the lifecycle, where they stay until removed
 * elsewhere.
 */
package app.core.lifecycle

import androidx.lifecycle.Lifecycle
import app.lifecycle.LifecycleCallbacks

/** Hands each step of [lifecycle] (those passed already included) to the callbacks. */
object LifecycleBinder {
    @JvmStatic
    fun bind(lifecycle: Lifecycle, callbacks: LifecycleCallbacks) {
        lifecycle.addObserver(callbacks)
    }
}
