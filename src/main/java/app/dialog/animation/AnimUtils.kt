/*
 * Starts a scale animation on a view, tied to a lifecycle owner. The animation type is fixed to
 * ZOOM, an AnimatorDriver implementation is picked by that type's ordinal, and the view, duration
 * and scale values are handed to that driver.
 */
package app.dialog.animation

import androidx.lifecycle.LifecycleOwner
import common.observable.ObservableSource
import android.view.View
import app.ui.animation.AnimationEvent
import app.ui.animation.AnimatorDriver
import app.ui.animation.AnimatorSetDriver
import app.ui.animation.FloatAnimator
import app.ui.animation.PrimaryAnimatorDriver
import app.ui.animation.SecondaryAnimatorDriver
import com.mc.cpyr.lib_common.utils.anim.AnimType
import kotlin.NoWhenBranchMatchedException

/**
 * 动画工具类
 */
object AnimUtils {

    /**
     * @param duration 自定义动画时长, 单位毫秒,<br></br>比如 1000ms，相当于 1s<br></br>
     */
    /**
     * 缩放动画
     */
    fun startZoom(
        view: View, owner: LifecycleOwner,
        startScale: Float = 1.0f, endScale: Float = 1.1f, duration: Long = 1000L
    ) {
        // The type is hard-coded, so the when below always takes the same branch; this value is
        // what selects a different driver.
        val type = AnimType.ZOOM
        // Every branch gets this no-op callback, so nothing outside is notified about the
        // animation.
        val listener: (ObservableSource<*>) -> Unit = {}
        // 根据动画类型创建对应的驱动
        val driver: AnimatorDriver = when (type.ordinal) {
            // Ordinals 0 to 3 map to the four driver classes, and any other ordinal throws;
            // reordering AnimType constants changes which driver ZOOM gets.
            0 -> AnimatorSetDriver(owner, listener)
            1 -> FloatAnimator(owner, listener)
            2 -> PrimaryAnimatorDriver(owner, listener)
            3 -> SecondaryAnimatorDriver(owner, listener)
            else -> throw NoWhenBranchMatchedException()
        }
        // startScale is passed both first and last, so with the defaults the values given are 1.0,
        // 1.1, 1.0 over 1000 ms.
        driver.start(view, duration, startScale, endScale, startScale)
    }
}
