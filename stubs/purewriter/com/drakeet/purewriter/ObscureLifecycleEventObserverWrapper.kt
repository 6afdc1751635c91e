/*
 * Stand-in for drakeet's PureWriter helper com.drakeet.purewriter.ObscureLifecycleEventObserverWrapper:
 * hands lifecycle events on to the wrapped observer; two wrappers of one observer are equal, so a
 * wrapper made anew removes the registered one.
 */
package com.drakeet.purewriter

import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class ObscureLifecycleEventObserverWrapper(private val observer: LifecycleEventObserver) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        observer.onStateChanged(source, event)
    }

    override fun equals(other: Any?): Boolean =
        other is ObscureLifecycleEventObserverWrapper && other.observer == observer

    override fun hashCode(): Int = observer.hashCode()
}
