/*
 * Drives a float ValueAnimator and reports its progress through the inherited state stream. Each
 * start call builds a new animator, stores it in the animator field, attaches listeners and starts
 * it. Each frame's value is formatted by ProgressCounter into a NamedEvent, and the animator's
 * start and end become StartEvent and EndEvent. Pause, resume and release act on whatever animator
 * the field holds.
 */
package app.ui.animation

import androidx.lifecycle.LifecycleOwner
import common.observable.ObservableSource
import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.View
import app.award.progress.ProgressCounter

internal class FloatAnimator(
    owner: LifecycleOwner,
    stateHolder: (ObservableSource<AnimationEvent>) -> Unit
) : AnimatorDriver(owner, stateHolder) {

    var animator: ValueAnimator? = null

    /**
     * Adds listeners only to the current animator, so this must run after the field is assigned;
     * with no animator it does nothing.
     */
    fun attachListeners() {
        animator?.addUpdateListener {
            // The cast holds for animators built by either start method here, since both use
            // ValueAnimator.ofFloat.
            val value = it.animatedValue as Float
            // emits null once the animator has been released
            state.emit(animator?.let {
                AnimationEvent.NamedEvent(ProgressCounter.instance.formatProgress(value))
            })
        }
        animator?.addListener(object : Animator.AnimatorListener {

            override fun onAnimationStart(animation: Animator) {
                state.emit(AnimationEvent.StartEvent(animation))
            }

            override fun onAnimationEnd(animation: Animator) {
                state.emit(AnimationEvent.EndEvent(animation))
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
    }

    override fun release() {
        // Cancelling a running animator also calls onAnimationEnd, so an EndEvent is emitted
        // before the field is cleared.
        animator?.cancel()
        animator = null
    }

    fun startAnimation(delayMilSec: Long, durationInMilSec: Long, interpolator: TimeInterpolator, vararg values: Float) {
        animator = ValueAnimator.ofFloat(*values)
        animator?.duration = durationInMilSec
        animator?.interpolator = interpolator
        animator?.startDelay = delayMilSec
        attachListeners()
        animator?.start()
    }

    override fun pause() {
        animator?.pause()
    }

    override fun resume() {
        animator?.resume()
    }

    override fun start(view: View, durationInMilSec: Long, vararg values: Float) {
        animator = ValueAnimator.ofFloat(*values)
        animator?.duration = durationInMilSec
        attachListeners()
        animator?.start()
    }
}
