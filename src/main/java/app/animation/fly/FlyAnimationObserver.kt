package app.animation.fly

import shared.livedata.ObservableSource
import shared.ui.host.FlyTargetHost

import android.view.ViewGroup
import android.widget.ImageView

import kotlin.jvm.internal.Lambda

class FlyAnimationObserver(
    val lifecycleOwner: FlyTargetHost,
    val startCallback: ListFragment.AnimationEndCallback?,
    val flyingView: ImageView,
    val startBounds: ListFragment.Bounds,
    val endBounds: ListFragment.Bounds,
    val parent: ViewGroup,
    timestamp: Long
) : Lambda<Unit>(1), (ObservableSource) -> Unit {
    override fun invoke(observableSource: ObservableSource) {
        observableSource.observe(lifecycleOwner, BooleanResultCallback(this))
    }
}
