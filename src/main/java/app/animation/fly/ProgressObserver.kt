/*
 * Receives AnimationEvent values from a LiveData-style stream and passes them to the
 * FlyAnimationObserver it wraps. Retained events carry a progress label, which is sent to the
 * start callback and used to move the flying view between the start and end bounds. Start events
 * notify the callback. End events remove the flying view from its parent and then notify the
 * callback.
 */
package app.animation.fly

import app.crypto.text.TextDecoder
import app.file.Logger
import androidx.lifecycle.Observer
import app.ui.animation.AnimationEvent
import support.text.StringDecoder

class ProgressObserver<T>(
    admob: FlyAnimationObserver
) : Observer<Any?> {
    private val owner = admob

    override fun onChanged(o: Any?) {
        // Any non-AnimationEvent value, including null, throws ClassCastException here.
        val event = o as AnimationEvent
        if (event.isRetained()) {
            // Progress update
            event.label?.let { progress ->
                try {
                    // Notify callback
                    owner.startCallback?.update(progress.toFloat())

                    // Errors from the callback or from positioning are logged and swallowed, so
                    // one bad update does not stop later events.
                    FlyAnimator.applyInterpolatedBounds(
                        FlyAnimator,
                        owner.flyingView,
                        owner.startBounds,
                        owner.endBounds,
                        progress.toFloat()
                    )

                } catch (e: Exception) {
                    Logger.tag(StringDecoder.decode(byteArrayOf(), 249))
                        .log(TextDecoder.decode(byteArrayOf(), 86) + e.message)
                }
            }
        } else if (event.isStart()) {
            // The event must carry an animator, or the non-null assertion throws.
            owner.startCallback?.onAnimationStart(event.animator!!)
        }
        else if (event.isEnd()) {
            // The view is detached before onAnimationEnd, so the callback sees it already removed.
            owner.parent.removeView(owner.flyingView)
            owner.startCallback?.onAnimationEnd(event.animator!!)
        }
    }

}
