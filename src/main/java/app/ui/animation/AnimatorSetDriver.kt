/*
 * Plays two ObjectAnimators on the same view together inside one AnimatorSet and turns the set's
 * listener callbacks into AnimationEvent emissions on state. start builds and launches the set.
 * pause, resume and release reach it through the animatorSet field.
 */
package app.ui.animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.View
import app.ui.animation.AnimationEvent.CancelEvent
import app.ui.animation.AnimationEvent.EndEvent
import app.ui.animation.AnimationEvent.RepeatEvent
import app.ui.animation.AnimationEvent.StartEvent
import androidx.lifecycle.LifecycleOwner
import common.observable.ObservableSource
import core.text.StringDecoder

class AnimatorSetDriver constructor(
  owner: LifecycleOwner,
  block: (ObservableSource<AnimationEvent>) -> Unit
) : AnimatorDriver(owner, block) {
  private var animatorSet: AnimatorSet? = null
  /**
   * Each callback emits its event only while animatorSet is non-null. Once release has cleared it,
   * later callbacks emit null instead.
   */
  private var listener: Animator.AnimatorListener? = object : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator?) {
      state.emit(if (animatorSet != null) RepeatEvent() else null)
    }

    override fun onAnimationCancel(animator: Animator?) {
      state.emit(if (animatorSet != null) CancelEvent() else null)
    }

    override fun onAnimationStart(animator: Animator?) {
      state.emit(if (animatorSet != null) StartEvent(animator) else null)
    }

    override fun onAnimationEnd(animator: Animator?) {
      state.emit(if (animatorSet != null) EndEvent(animator) else null)
    }
  }

  override fun release() {
    // cancel runs before the fields are cleared, so any callbacks it triggers still see
    // animatorSet and emit real events.
    animatorSet?.cancel()
    listener = null
    animatorSet = null
  }

  override fun pause() {
    animatorSet?.pause()
  }

  override fun resume() {
    animatorSet?.resume()
  }

  override fun start(view: View, duration: Long, vararg values: Float) {
    // Each call replaces the reference with a new set. An earlier set is not cancelled here.
    animatorSet = AnimatorSet()

    val firstAnimator = android.animation.ObjectAnimator.ofFloat(view, StringDecoder.decode(byteArrayOf(), 191), *values)
    val secondAnimator = android.animation.ObjectAnimator.ofFloat(view, StringDecoder.decode(byteArrayOf(), 105), *values)

    // The duration and interpolator set here apply to both children. With start(view, 500, 0f,
    // 1f), both properties go from 0 to 1 over 500 ms and restart every cycle, so the set runs
    // until it is cancelled.
    animatorSet?.apply {
      addListener(listener)
      this.duration = duration
      firstAnimator?.apply {
        repeatCount = android.animation.ValueAnimator.INFINITE
        repeatMode = android.animation.ValueAnimator.RESTART
      }
      secondAnimator?.apply {
        repeatCount = android.animation.ValueAnimator.INFINITE
        repeatMode = android.animation.ValueAnimator.RESTART
      }

      interpolator = android.view.animation.DecelerateInterpolator()
      play(firstAnimator)?.with(secondAnimator)
      start()
    }
  }
}
