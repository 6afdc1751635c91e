/*
 * Base for drivers that animate a view and report progress as AnimationEvent values through one
 * ObservableSource. Construction registers a lifecycle observer that maps resume, pause and
 * destroy onto the abstract resume, pause and release. It then hands the source to block, so
 * callers can subscribe before start is called.
 */
package app.ui.animation

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.DefaultLifecycleObserver
import app.lifecycle.extensions.addObscureObserver
import com.drakeet.purewriter.ObscureDefaultLifecycleObserverWrapper
import androidx.lifecycle.LifecycleOwner
import common.observable.ObservableSource

abstract class AnimatorDriver constructor(
  var owner: LifecycleOwner, block: (ObservableSource<AnimationEvent>) -> Unit
) {
  /**
   * The source is created on the first read of state, which happens in init when block receives
   * it.
   */
  private val stateHolder = lazy { ObservableSource<AnimationEvent>() }

  protected val state: ObservableSource<AnimationEvent>
    get() = stateHolder.value

  init {
    val lifecycle: Lifecycle? = owner.lifecycle
    // Follows the host lifecycle: pause, resume and release the running animation.
    lifecycle?.addObscureObserver(object : DefaultLifecycleObserver {
      override fun onCreate(owner: LifecycleOwner) {
      }

      override fun onStart(owner: LifecycleOwner) {
      }

      override fun onStop(owner: LifecycleOwner) {
      }

      override fun onResume(owner: LifecycleOwner) {
        resume()
      }

      override fun onPause(owner: LifecycleOwner) {
        pause()
      }

      override fun onDestroy(owner: LifecycleOwner) {
        release()
        lifecycle?.removeObserver(ObscureDefaultLifecycleObserverWrapper(this))
      }
    })
    // This runs during superclass construction, before subclass properties such as listener are
    // initialised.
    block(state)
  }

  abstract fun release()
  abstract fun pause()
  abstract fun resume()
  abstract fun start(rootView: View, duration:Long, vararg propertyValuesHolders: Float)
}
