/*
 * Registers the observer wrapped in ObscureLifecycleEventObserverWrapper instead of adding it to
 * the lifecycle directly.
 */
package app.observer.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.drakeet.purewriter.ObscureLifecycleEventObserverWrapper

fun Lifecycle.addObscureObserver(observer: LifecycleEventObserver) {
    addObserver(ObscureLifecycleEventObserverWrapper(observer))
}
