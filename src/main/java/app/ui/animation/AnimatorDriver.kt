package app.ui.animation

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.DefaultLifecycleObserver as LifecycleObserver
import app.lifecycle.extensions.addObscureObserver
import com.drakeet.purewriter.ObscureDefaultLifecycleObserverWrapper
import androidx.lifecycle.LifecycleOwner as HostLifecycleOwner
import common.observable.ObservableSource

abstract class AnimatorDriver constructor(
  var owner: HostLifecycleOwner, block: (ObservableSource<AnimationEvent>) -> Unit
) {
  private val stateHolder = lazy { ObservableSource<AnimationEvent>() }

  protected val state: ObservableSource<AnimationEvent>
    get() = stateHolder.value

  init {
    val lifecycle: Lifecycle? = owner.lifecycle
    // Follows the host lifecycle: pause, resume and release the running animation.
    lifecycle?.addObscureObserver(object : LifecycleObserver {
      override fun onCreate(owner: HostLifecycleOwner) {
      }

      override fun onStart(owner: HostLifecycleOwner) {
      }

      override fun onStop(owner: HostLifecycleOwner) {
      }

      override fun onResume(owner: HostLifecycleOwner) {
        resume()
      }

      override fun onPause(owner: HostLifecycleOwner) {
        pause()
      }

      override fun onDestroy(owner: HostLifecycleOwner) {
        release()
        lifecycle?.removeObserver(ObscureDefaultLifecycleObserverWrapper(this))
      }
    })
    block(state)
  }

  abstract fun release()
  abstract fun pause()
  abstract fun resume()
  abstract fun start(rootView: View, duration:Long, vararg propertyValuesHolders: Float)
}
