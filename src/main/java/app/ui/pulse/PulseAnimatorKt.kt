package app.ui.pulse

import android.view.View
import androidx.lifecycle.Lifecycle
import app.observer.lifecycle.addObscureObserver
import com.drakeet.purewriter.ObscureLifecycleEventObserverWrapper

/**
 * Usage:
 * ```kotlin
 * view.pulse(lifecycle)
 * ```
 */
fun View.pulse(lifecycle: Lifecycle): LifecycleAnimator {
  val animator = PulseAnimator(lifecycle, this)
  animator.resumeRequested.set(true)
  animator.animator.startDelay = 0L
  // removes an earlier registration of this observer before adding it again
  animator.lifecycle.removeObserver(ObscureLifecycleEventObserverWrapper(animator))
  animator.lifecycle.addObscureObserver(animator)
  return animator
}
