/*
 * Builds a one-second pulse for a view that repeats without end, scaling it and wobbling its
 * rotation together, while LifecycleAnimator decides when it starts and stops.
 */
package app.ui.pulse

import android.animation.Animator
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.Lifecycle

class PulseAnimator(
  val lifecycle: Lifecycle,
  private val view: View
) : LifecycleAnimator(lifecycle) {

  override fun createAnimator(): Animator {
    // Width and height follow the same path: shrink to 0.9 at a quarter of the cycle, swell to 1.1
    // by half, hold until three quarters, then return to 1.
    val pvhX = PropertyValuesHolder.ofKeyframe(
        View.SCALE_X,
        Keyframe.ofFloat(0f, 1f),
        Keyframe.ofFloat(.25f, .9f),
        Keyframe.ofFloat(.5f, 1.1f),
        Keyframe.ofFloat(.75f, 1.1f),
        Keyframe.ofFloat(1f, 1f)
    )
    val pvhY = PropertyValuesHolder.ofKeyframe(
        View.SCALE_Y,
        Keyframe.ofFloat(0f, 1f),
        Keyframe.ofFloat(.25f, .9f),
        Keyframe.ofFloat(.5f, 1.1f),
        Keyframe.ofFloat(.75f, 1.1f),
        Keyframe.ofFloat(1f, 1f)
    )
    // Rotation flips between -3 and 3 degrees every tenth of the cycle, which is 100 ms at the
    // one-second duration, and starts and ends at 0 so each repeat joins the last one smoothly.
    val pvhRotation = PropertyValuesHolder.ofKeyframe(
        View.ROTATION,
        Keyframe.ofFloat(0f, 0f),
        Keyframe.ofFloat(.1f, -3f),
        Keyframe.ofFloat(.2f, 3f),
        Keyframe.ofFloat(.3f, -3f),
        Keyframe.ofFloat(.4f, 3f),
        Keyframe.ofFloat(.5f, -3f),
        Keyframe.ofFloat(.6f, 3f),
        Keyframe.ofFloat(.7f, -3f),
        Keyframe.ofFloat(.8f, 3f),
        Keyframe.ofFloat(.9f, -3f),
        Keyframe.ofFloat(1f, 0f)
    )

    return ObjectAnimator.ofPropertyValuesHolder(view, pvhY, pvhX, pvhRotation).apply {
      duration = 1000
      repeatCount = ObjectAnimator.INFINITE
      repeatMode = ObjectAnimator.RESTART
      interpolator = AccelerateDecelerateInterpolator()
    }
  }
}
