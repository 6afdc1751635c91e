/*
 * A view that reserves vertical space equal to the top system-window inset. On the first dispatch
 * with a positive top, it copies all four inset values into its public rect. If its measured
 * height differs from that top, it requests a new layout. It then measures to the full width-spec
 * size by that top inset, and it returns the insets object unchanged.
 */
package com.tz.gg.pipe.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import app.debug.DebugFlags
import app.file.Logger
import support.strings.StringDecoder

class AutoInsetView(
    context: Context, attrs: AttributeSet?,
) : View(context, attrs, 0) {

    @JvmField
    val insets = Rect()

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // Insets are captured only once; later dispatches pass through unchanged
        if (this@AutoInsetView.insets.top > 0) return insets
        this@AutoInsetView.insets.left = insets.systemWindowInsetLeft
        this@AutoInsetView.insets.top = insets.systemWindowInsetTop
        this@AutoInsetView.insets.right = insets.systemWindowInsetRight
        this@AutoInsetView.insets.bottom = insets.systemWindowInsetBottom
        // Logs the captured rect, this view's hash code and the consumed state, only when that
        // debug flag is on.
        if (DebugFlags.isEnabled(1)) {
            Logger.i(
                StringDecoder.decode(byteArrayOf(), 78) + this@AutoInsetView.insets +
                    StringDecoder.decode(byteArrayOf(), 129) + hashCode() +
                    StringDecoder.decode(byteArrayOf(), 62) + insets.isConsumed
            )
        }
        // Example: a captured top of 72 with a measured height of 0 triggers a layout, so
        // `onMeasure` picks up 72.
        if (this@AutoInsetView.insets.top != measuredHeight) {
            requestLayout()
        }
        return insets
    }

    /**
     * The height spec is never consulted, so the parent's height limit does not cap the result.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = View.MeasureSpec.getMode(widthMeasureSpec)
        View.MeasureSpec.getSize(widthMeasureSpec)
        val h = View.MeasureSpec.getMode(widthMeasureSpec)
        View.MeasureSpec.getSize(widthMeasureSpec)
        // Full available width, height equal to the top system inset
        setMeasuredDimension(
            View.MeasureSpec.getSize(widthMeasureSpec),
            insets.top
        )
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 75)
        }
    }
}
