/*
 * Runs an Animator built by a subclass in step with a lifecycle. ON_RESUME starts it only while
 * resumeRequested is set and it is idle, ON_PAUSE cancels it, and stop clears the request and ends
 * it.
 */
package app.ui.pulse

import android.animation.Animator
import androidx.lifecycle.Lifecycle
import app.ui.listener.Holder
import androidx.lifecycle.LifecycleEventObserver
import java.util.concurrent.atomic.AtomicBoolean
import androidx.lifecycle.LifecycleOwner

abstract class LifecycleAnimator(
  private val lifecycle: Lifecycle
) : Holder(), LifecycleEventObserver {

  val animator by lazy { createAnimator() }
  abstract fun createAnimator(): Animator

  var resumeRequested = AtomicBoolean(false)
    protected set

  fun stop() {
    resumeRequested.set(false)
    if (animator.isRunning) {
      animator.end()
    }
  }

  override fun stopAnimation() = stop()

  override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    if (event == Lifecycle.Event.ON_RESUME) {
      if (resumeRequested.get() && !animator.isRunning) {
        animator.start()
      }
    } else if (event == Lifecycle.Event.ON_PAUSE && animator.isRunning) {
      // Cancel leaves resumeRequested set, so the next ON_RESUME starts the animation again from
      // the beginning.
      animator.cancel()
    }
  }
}
