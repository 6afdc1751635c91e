/*
 * Plays a staggered "fly" animation. For each of likedCount copies it places an image at the start
 * view's spot inside the parent, adds it to the parent and runs an 800 ms eased 0-to-1
 * ValueAnimator. The update listener gets the image and both bounds, and
 * ViewRemovingAnimatorListener removes the image when its animator ends. All coordinates are
 * relative to the parent, so the parent must contain the moving images' space.
 */
package app.animation.fly

import android.animation.ValueAnimator
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView

import net.rmkandroidrza.dwuctsalgebra.R

object FlyAnimationHelper {

    init {
        oo000.o0O0oo00.oo00OooO.oO0ooooo.oO0ooooo.oO0ooooo.oO0ooooo(byteArrayOf(), 237)
    }

    fun animateFlyingViews(
        parent: ViewGroup?,
        startView: View?,
        endView: View,
        likedCount: Int,
        endCallback: FlyAnimator.AnimListener?
    ) {
        // A zero or negative count logs a warning and returns before any view is created.
        if (likedCount <= 0) {
            Log.w(
                OOO0OO.oOoo0oo0.o0oo00o_2.ooOO00o0(byteArrayOf(), 39),
                OOO0OO.oOoo0oo0.o0oo00o_2.ooOO00o0(byteArrayOf(), 136) + likedCount
            )
            return
        }

        for (i in 0 until likedCount) {
            // Each copy starts 200 ms after the one before it, so copy 0 starts at once and copy 2
            // waits 400 ms.
            val startDelay = i * 200L

            // The null check sits inside the loop, so a null parent or start view logs one warning
            // per copy and creates no views.
            if (parent == null || startView == null) {
                Log.w(
                    OOO0OO.oOoo0oo0.o0oo00o_2.ooOO00o0(byteArrayOf(), 165),
                    OOO0OO.oOoo0oo0.o0oo00o_2.ooOO00o0(byteArrayOf(), 211) + parent
                            + oo000.o0O0oo00.oo00OooO.oO0ooooo.oO0ooooo.oO0ooooo.oO0ooooo(byteArrayOf(), 128) + startView
                            + OOO0OO.oOoo0oo0.o0oo00o_2.ooOO00o0(byteArrayOf(), 249) + endView
                )
                continue
            }

            if (startDelay < 0) {
                Log.w(
                    oo000.o0O0oo00.oo00OooO.oO0ooooo.oO0ooooo.oO0ooooo.oO0ooooo(byteArrayOf(), 29),
                    OOO0OO.oOoo0oo0.o0oo00o_2.ooOO00o0(byteArrayOf(), 1) + startDelay
                )
                continue
            }

            // Window coordinates of all three views are read so the parent's own offset can be
            // subtracted. With the parent at (0,100) and the start view at (40,300), the start
            // bounds begin at left 40 and top 200.
            val parentLocation = IntArray(2)
            val startLocation = IntArray(2)
            val endLocation = IntArray(2)

            parent.getLocationInWindow(parentLocation)
            startView.getLocationInWindow(startLocation)
            endView.getLocationInWindow(endLocation)

            val startBounds = FlyAnimator.Bounds(
                left = startLocation[0] - parentLocation[0],
                top = startLocation[1] - parentLocation[1],
                width = startView.width,
                height = startView.height
            )
            val endBounds = FlyAnimator.Bounds(
                left = endLocation[0] - parentLocation[0],
                top = endLocation[1] - parentLocation[1],
                width = endView.width,
                height = endView.height
            )

            // Setting x and y now keeps the copy on top of the start view while it waits for its
            // delay.
            val flyingView = ImageView(parent.context).apply {
                setImageResource(R.drawable.owo)
                x = startBounds.left.toFloat()
                y = startBounds.top.toFloat()
            }

            // The copy gets the start view's exact width and height.
            parent.addView(flyingView, ViewGroup.LayoutParams(startBounds.width, startBounds.height))

            // Only the first flying copy reports to the callback.
            val callback = if (i == 0) endCallback else null
            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 800
                repeatCount = 0
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener(ViewPositionUpdater(callback, flyingView, startBounds, endBounds))
                // The same callback is passed for both start and end, so the first copy reports
                // both events and every copy is still removed on end.
                addListener(ViewRemovingAnimatorListener(parent, flyingView, callback, this, callback))
                // The receiver is named explicitly because the local startDelay would otherwise
                // hide the animator property.
                this.startDelay = startDelay
                start()
            }
        }
    }
}
