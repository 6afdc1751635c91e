/*
 * Runs a single ObjectAnimator on one view property and reports its listener callbacks as
 * AnimationEvent values on state. The base class lifecycle observer pauses, resumes and releases
 * it through the animator field.
 */
package app.ui.animation

import android.animation.Animator
import android.view.View
import app.ui.animation.AnimationEvent.CancelEvent
import app.ui.animation.AnimationEvent.EndEvent
import app.ui.animation.AnimationEvent.RepeatEvent
import app.ui.animation.AnimationEvent.StartEvent
import androidx.lifecycle.LifecycleOwner
import common.observable.ObservableSource
import core.text.StringDecoder

class PrimaryAnimatorDriver constructor(
  owner: LifecycleOwner,
  block: (ObservableSource<AnimationEvent>) -> Unit
) : AnimatorDriver(owner, block) {
  private var animator: android.animation.ObjectAnimator? = null
  /**
   * Real events are emitted only while the animator field is non-null. Otherwise null is emitted.
   */
  private var listener: Animator.AnimatorListener? = object : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator?) {
      state.emit(if (this@PrimaryAnimatorDriver.animator != null) RepeatEvent() else null)
    }

    override fun onAnimationCancel(animator: Animator?) {
      state.emit(if (this@PrimaryAnimatorDriver.animator != null) CancelEvent() else null)
    }

    override fun onAnimationStart(animator: Animator?) {
      state.emit(if (this@PrimaryAnimatorDriver.animator != null) StartEvent(animator) else null)
    }

    override fun onAnimationEnd(animator: Animator?) {
      // The listener detaches itself before emitting, so a later restart of this animator no
      // longer reaches it.
      this@PrimaryAnimatorDriver.animator?.removeListener(this)
      state.emit(if (this@PrimaryAnimatorDriver.animator != null) EndEvent(animator) else null)
    }
  }

  override fun release() {
    // cancel fires while the field is still set, so its cancel and end callbacks emit real events
    // before listener and animator are nulled.
    animator?.cancel()
    listener = null
    animator = null
  }

  override fun pause() {
    animator?.pause()
  }

  override fun resume() {
    animator?.resume()
  }

  override fun start(rootView: View, duration:Long, vararg propertyValuesHolders: Float) {
    // No repeat count is set, so the animator plays once. For example, start(root, 300, 1f, 0f)
    // moves the property from 1 to 0 over 300 ms.
    animator = android.animation.ObjectAnimator.ofFloat(rootView, StringDecoder.decode(byteArrayOf(), 71), *propertyValuesHolders)
    animator?.apply {
      addListener(listener)
      interpolator = android.view.animation.AccelerateDecelerateInterpolator()
      this.duration = duration
      start()
    }
  }
}
