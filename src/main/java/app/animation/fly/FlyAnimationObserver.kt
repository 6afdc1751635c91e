/*
 * Acts as a one-argument function object that subscribes to an ObservableSource of AnimationEvent.
 * It passes the lifecycle owner and a ProgressObserver wrapping itself. The timestamp constructor
 * argument is not kept as a field.
 */
package app.animation.fly

import androidx.lifecycle.LifecycleOwner
import app.ui.animation.AnimationEvent
import common.observable.ObservableSource

import android.view.ViewGroup
import android.widget.ImageView

import kotlin.jvm.internal.Lambda

class FlyAnimationObserver(
    val lifecycleOwner: LifecycleOwner,
    val startCallback: FlyAnimator.AnimListener?,
    val flyingView: ImageView,
    val startBounds: FlyAnimator.Bounds,
    val endBounds: FlyAnimator.Bounds,
    val parent: ViewGroup,
    timestamp: Long
) : Lambda<Unit>(1), (ObservableSource<AnimationEvent>) -> Unit {
    /**
     * The observer gets this object, so it can reach the stored view, bounds, parent and start
     * callback.
     */
    override fun invoke(observableSource: ObservableSource<AnimationEvent>) {
        observableSource.observe(lifecycleOwner, ProgressObserver<AnimationEvent>(this))
    }
}
