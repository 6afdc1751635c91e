/*
 * Function object that takes a LiveData of animation events and attaches a GoldObserver bound to
 * the source lifecycle, so the gold view updates while that owner is active.
 */
package app.ui.progress

import app.ui.animation.AnimationEvent
import com.mc.cpyr.lib_common.widgets.MySelfGoldView
import kotlin.jvm.internal.Lambda
import kotlin.Unit
import kotlin.Function1
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

   class GoldSubscriber(@JvmField val source: LifecycleOwner, @JvmField val goldView: MySelfGoldView, tt: Float) : Lambda<Unit>(1), Function1<MutableLiveData<AnimationEvent>, Unit> {

       override operator fun invoke(data: MutableLiveData<AnimationEvent>): Unit {
           // Every invoke adds another observer to the given LiveData.
           data.observe(source, GoldObserver<AnimationEvent>(this))
           return Unit
       }

    }
