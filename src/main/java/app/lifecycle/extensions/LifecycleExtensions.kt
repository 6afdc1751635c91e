/*
 * Adds the observer to the lifecycle inside a new ObscureDefaultLifecycleObserverWrapper, so the
 * lifecycle holds the wrapper and never the observer itself.
 */
package app.lifecycle.extensions

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import com.drakeet.purewriter.ObscureDefaultLifecycleObserverWrapper

/** Registers [observer] through a wrapper, so that a new wrapper of it removes it again. */
fun Lifecycle.addObscureObserver(observer: DefaultLifecycleObserver) {
    addObserver(ObscureDefaultLifecycleObserverWrapper(observer))
}
