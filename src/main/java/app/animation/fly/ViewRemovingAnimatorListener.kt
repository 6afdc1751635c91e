/*
 * Animator listener for one flying copy. On start it forwards the event to the start callback. On
 * end it detaches the copy from the parent, then reports to the end callback with the stored
 * animator instead of the argument.
 */
package app.animation.fly

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.ViewGroup
import android.widget.ImageView

class ViewRemovingAnimatorListener(
    val parent: ViewGroup,
    val flyingView: ImageView,
    val endCallback: FlyAnimator.AnimListener?,
    val animator: ValueAnimator,
    val startCallback: FlyAnimator.AnimListener?
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        startCallback?.onAnimationStart(animation)
    }

    override fun onAnimationEnd(animation: Animator) {
        // The copy is removed before the callback runs, so the callback already sees the parent
        // without it.
        parent.removeView(flyingView)
        endCallback?.onAnimationEnd(animator)
    }

    /**
     * Nothing happens here because Android calls onAnimationEnd after a cancel, and that still
     * removes the copy.
     */
    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
