/*
 * Animates one view property with a single ObjectAnimator and republishes its start, end, cancel
 * and repeat callbacks as AnimationEvent values on state. pause, resume and release act on
 * whatever the animator field holds, and the base class lifecycle observer calls them.
 */
package app.ui.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import app.support.text.codec.impl.StringCodec
import app.ui.animation.AnimationEvent.CancelEvent
import app.ui.animation.AnimationEvent.EndEvent
import app.ui.animation.AnimationEvent.RepeatEvent
import app.ui.animation.AnimationEvent.StartEvent
import androidx.lifecycle.LifecycleOwner
import common.observable.ObservableSource

class SecondaryAnimatorDriver constructor(
  owner: LifecycleOwner,
  block: (ObservableSource<AnimationEvent>) -> Unit
) : AnimatorDriver(owner, block) {
  private var animator: ObjectAnimator? = null
  /**
   * Every callback checks the animator field. When release has nulled it, the callback emits null
   * in place of an event.
   */
  private var listener: Animator.AnimatorListener? = object : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator?) {
      state.emit(if (this@SecondaryAnimatorDriver.animator != null) RepeatEvent() else null)
    }

    override fun onAnimationCancel(animator: Animator?) {
      state.emit(if (this@SecondaryAnimatorDriver.animator != null) CancelEvent() else null)
    }

    override fun onAnimationStart(animator: Animator?) {
      state.emit(if (this@SecondaryAnimatorDriver.animator != null) StartEvent(animator) else null)
    }

    override fun onAnimationEnd(animator: Animator?) {
      // Removing the listener here means that if the same animator is started again, it no longer
      // reaches this listener.
      this@SecondaryAnimatorDriver.animator?.removeListener(this)
      state.emit(if (this@SecondaryAnimatorDriver.animator != null) EndEvent(animator) else null)
    }
  }

  override fun release() {
    // Cancelling first keeps the field set while the cancel and end callbacks run, so they still
    // emit CancelEvent and EndEvent.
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
    // Each call builds a fresh animator that plays once. start(root, 200, 0f, 1f) drives the
    // property from 0 to 1 over 200 ms, easing in and out.
    animator = ObjectAnimator.ofFloat(rootView, StringCodec.decode(byteArrayOf(), 59), *propertyValuesHolders)
    animator?.apply {
      addListener(listener)
      interpolator = android.view.animation.AccelerateDecelerateInterpolator()
      this.duration = duration
      start()
    }
  }
}
