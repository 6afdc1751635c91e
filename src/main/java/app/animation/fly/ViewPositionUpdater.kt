/*
 * Moves an ImageView on each ValueAnimator frame by linear interpolation between two Bounds. It
 * also forwards the raw progress to an optional listener.
 */
package app.animation.fly

import android.animation.ValueAnimator
import android.widget.ImageView

class ViewPositionUpdater(
    val progressCallback: FlyAnimator.AnimListener?,
    val imageView: ImageView,
    val startPos: FlyAnimator.Bounds,
    val endPos: FlyAnimator.Bounds
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Float values, such as one built with ofFloat, or this cast
        // throws.
        val progress = animation.animatedValue as Float

        progressCallback?.update(progress)

        // Interpolate position
        FlyAnimationHelper.apply {
            imageView.apply {
                // For example, a left of 100 at the start, 300 at the end and a progress of 0.25
                // give x = 150.
                x = startPos.left + (endPos.left - startPos.left) * progress
                y = startPos.top + (endPos.top - startPos.top) * progress
            }
        }
    }

}
