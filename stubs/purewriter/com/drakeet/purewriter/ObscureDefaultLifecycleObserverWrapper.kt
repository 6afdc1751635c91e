/*
 * Stand-in for drakeet's PureWriter helper com.drakeet.purewriter.ObscureDefaultLifecycleObserverWrapper:
 * hands each lifecycle callback on to the wrapped observer; two wrappers of one observer are equal,
 * so a wrapper made anew removes the registered one.
 */
package com.drakeet.purewriter

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ObscureDefaultLifecycleObserverWrapper(private val observer: DefaultLifecycleObserver) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) = observer.onCreate(owner)

    override fun onStart(owner: LifecycleOwner) = observer.onStart(owner)

    override fun onResume(owner: LifecycleOwner) = observer.onResume(owner)

    override fun onPause(owner: LifecycleOwner) = observer.onPause(owner)

    override fun onStop(owner: LifecycleOwner) = observer.onStop(owner)

    override fun onDestroy(owner: LifecycleOwner) = observer.onDestroy(owner)

    override fun equals(other: Any?): Boolean =
        other is ObscureDefaultLifecycleObserverWrapper && other.observer == observer

    override fun hashCode(): Int = observer.hashCode()
}
