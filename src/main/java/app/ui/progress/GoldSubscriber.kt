package app.ui.progress

import app.ui.animation.AnimationEvent
import com.mc.cpyr.lib_common.widgets.MySelfGoldView
import kotlin.jvm.internal.Lambda
import kotlin.Unit as VoidResult
import kotlin.Function1 as Callback
import androidx.lifecycle.LifecycleOwner as HostLifecycleOwner
import androidx.lifecycle.MutableLiveData as ObservableSource

   class GoldSubscriber(@JvmField val source: HostLifecycleOwner, @JvmField val goldView: MySelfGoldView, tt: Float) : Lambda<VoidResult>(1), Callback<ObservableSource<AnimationEvent>, VoidResult> {

       override operator fun invoke(data: ObservableSource<AnimationEvent>): VoidResult {
           data.observe(source, GoldObserver<AnimationEvent>(this))
           return VoidResult
       }

    }
