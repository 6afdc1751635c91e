/*
 * Each start cancels the previous animator first, so repeated starts never stack fades.
 */
package app.anim

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

/** Fades a text in and out again, one cycle each [duration] ms, until its [animator] is cancelled. */
class TextAnimation {
    var duration = 1000L
    var animator: Animator? = null

    fun start(view: View) {
        animator?.cancel()
        // Alpha goes from 1 to 0.3 and back within one duration, repeating forever.
        animator = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0.3f, 1f).apply {
            duration = this@TextAnimation.duration
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }
}
