/*
 * Makes count ImageView copies of a source view inside a container and animates each one toward a
 * target view. Positions are measured once per copy and made relative to the container. Each copy
 * is handed to a FlyAnimationObserver driven by a FloatAnimator, and copies start 200 ms apart.
 * applyInterpolatedBounds places a view along a straight line between two Bounds.
 */
package app.animation.fly

import android.animation.Animator
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import app.ui.animation.FloatAnimator
import app.core.ext.android.content.debug.DebugFlags
import app.util.codec.decryptBase64
import app.util.text.BuilderStringDecoder
import common.text.StringDecoder

object FlyAnimator {
    /**
     * Runs once, when the object is first used; the decoded result is discarded.
     */
    init {
        StringDecoder.decode(byteArrayOf(), 43)
    }

    fun fly(container: ViewGroup?, source: View?, target: View, count: Int, listener: AnimListener?) {
        run {
            // A count of zero or less only logs a warning, and no view is added.
            if (count <= 0) {
                Log.w(StringDecoder.decode(byteArrayOf(), 91), decryptBase64(byteArrayOf(), 124) + count)
                return
            } else {
                var i = 0

                while (i < count) {
                    // Only the first flying copy reports to the listener.
                    val animListener = if (i == 0) listener else null
                    // Staggers the copies: copy 0 starts at once and copy 2 after 400 ms.
                    val delay = i.toLong() * 200
                    if (container != null && source != null) {
                        if (delay < 0) {
                            Log.w(StringDecoder.decode(byteArrayOf(), 227), StringDecoder.decode(byteArrayOf(), 113) + delay)
                        } else {
                            val containerRawLoc = IntArray(2)
                            val startRawLoc = IntArray(2)
                            val endRawLoc = IntArray(2)
                            container.getLocationInWindow(containerRawLoc)
                            source.getLocationInWindow(startRawLoc)
                            target.getLocationInWindow(endRawLoc)
                            // Window coordinates minus the container's origin give coordinates
                            // relative to the container, which is what layer.x and layer.y use.
                            // For example, a container at (0,100) and a source at (40,300) give
                            // left 40 and top 200.
                            val left = startRawLoc[0] - containerRawLoc[0]
                            val top = startRawLoc[1] - containerRawLoc[1]
                            val startBounds = Bounds(left, top, source.width, source.height)
                            val endLeft = endRawLoc[0] - containerRawLoc[0]
                            val endTop = endRawLoc[1] - containerRawLoc[1]
                            val endBounds = Bounds(endLeft, endTop, target.width, target.height)
                            val layer = ImageView(container.context)
                            // A DrawableProvider takes precedence, then an ImageView's drawable,
                            // and otherwise the source's background is reused.
                            if (source is DrawableProvider) {
                                layer.setImageDrawable(source.provideDrawable())
                            } else if (source is ImageView) {
                                layer.setImageDrawable(source.drawable)
                            } else {
                                layer.background = source.background
                            }

                            layer.x = startBounds.left.toFloat()
                            layer.y = startBounds.top.toFloat()
                            // The copy starts at the source's size. Its layout params are what
                            // applyInterpolatedBounds later resizes.
                            container.addView(layer, ViewGroup.LayoutParams(startBounds.width, startBounds.height))
                            val ctx = source.context
                            // If this yields null, the copy is already added but no animator is
                            // created for it.
                            val display = DebugFlags.findHost(ctx, null, 1)
                            display?.let { mainDisplay ->
                                val flyObserver = FlyAnimationObserver(mainDisplay,
                                    animListener, layer, startBounds, endBounds, container, delay)
                                // Animates a float from 0 to 1 over 800 ms after the copy's delay,
                                // with accelerate-decelerate easing.
                                FloatAnimator(mainDisplay, flyObserver)
                                    .startAnimation(delay, 800L, AccelerateDecelerateInterpolator(), 0f, 1f)
                            }
                        }
                    } else {
                        // Runs once per loop pass, so a null container or source logs count
                        // warnings.
                        Log.w(StringDecoder.decode(byteArrayOf(), 130),
                            decryptBase64(byteArrayOf(), 44)
                                + container
                                + StringDecoder.decode(byteArrayOf(), 223)
                                + source
                                + StringDecoder.decode(byteArrayOf(), 23)
                                + target)
                    }

                    i++
                }

                return
            }
        }
    }

    /**
     * All four fields are mutable and all feed equals and hashCode, so changing a Bounds held in a
     * hashed collection changes its hash.
     */
    class Bounds(var left: Int, var top: Int, var width: Int, var height: Int) {
        override fun toString(): String {
            val builder = StringBuilder()
                .append(decryptBase64(byteArrayOf(), 67)).append(left)
                .append(StringDecoder.decode(byteArrayOf(), 121)).append(top)
                .append(StringDecoder.decode(byteArrayOf(), 219)).append(width)
                .append(StringDecoder.decode(byteArrayOf(), 98)).append(height)
            // The appended labels and values are passed in the builder, and the returned string is
            // the result.
            return BuilderStringDecoder.decodeInto(byteArrayOf(-9), 222, builder)
        }

        override fun hashCode(): Int {
            // Combines the fields with multiplier 31: (1,2,3,4) gives 1*31+2=33, then
            // 33*31+3=1026, then 1026*31+4=31810.
            var h = left
            h = h * 31 + top
            h = h * 31 + width
            h = h * 31 + height
            return h
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Bounds) return false
            return left == other.left && top == other.top && width == other.width && height == other.height
        }
    }

    /**
     * Lets a source view supply the drawable shown on its flying copies.
     */
    interface DrawableProvider {
        fun provideDrawable(): Drawable
    }

    /**
     * Only the first copy of each fly call passes a listener to its observer, so these callbacks
     * fire once per call rather than once per copy.
     */
    interface AnimListener {
        fun onAnimationStart(animator: Animator)
        fun update(fraction: Float)
        fun onAnimationEnd(animator: Animator)
    }

    // Places the view at fraction t of the way from the start to the end bounds.
    @JvmStatic
    fun applyInterpolatedBounds(
        animator: FlyAnimator,
        target: View,
        start: Bounds,
        end: Bounds,
        t: Float
    ) {
        val endLeft = end.left
        val startLeft = start.left
        val endTop = end.top
        val startTop = start.top
        val endWidth = end.width
        val startWidth = start.width
        val endHeight = end.height
        val startHeight = start.height
        // Linear interpolation: a start left of 40, an end left of 240 and t of 0.25 give 90. A
        // start width of 100, an end width of 50 and t of 0.5 give 75.
        val left = (endLeft - startLeft) * t + startLeft
        val top = (endTop - startTop) * t + startTop
        val width = (endWidth - startWidth) * t + startWidth
        val height = (endHeight - startHeight) * t + startHeight
        target.x = left
        target.y = top
        val params = target.layoutParams
        // toInt truncates toward zero, so a height of 74.9 becomes 74.
        params.width = width.toInt()
        params.height = height.toInt()
        // Setting the params back on the view makes it request a new layout; changing the width
        // and height fields alone does not.
        target.layoutParams = params
    }
}
