/*
 * Lays out one child at a fixed content size and scales it to fill the available width, keeping
 * its aspect ratio. onMeasure computes scale before onLayout uses it. In any other case it behaves
 * as a plain FrameLayout.
 */
package app.ui.image

import lib.strings.StringDecoder
import android.content.Context
import android.widget.FrameLayout

class ScaledFrameLayout(context: Context) : FrameLayout(context, null, 0) {

    @JvmField
    var contentWidth: Int = 0
    @JvmField
    var contentHeight: Int = 0
    @JvmField
    var scale: Float = 1.0f

    @JvmField
    var layoutMode: Int = 0

    /**
     * Scaling applies only when layoutMode is 4 and both content sizes are positive, which also
     * keeps contentWidth from being a divisor of zero.
     */
    fun canScale(): Boolean {
        return layoutMode == 4 && contentWidth > 0 && contentHeight > 0
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (canScale()) {
            // The child keeps its fixed content size and is centred inside the padding.
            getChildAt(0)?.let { child ->
                val width = right - left
                val height = bottom - top
                val w = width - paddingStart - paddingEnd
                val h = height - paddingTop - paddingBottom
                // For example, w = 1080 and contentWidth = 720 give dw = -180, so the child spans
                // 180 to 900. That is 720 px, centred.
                val dw = (contentWidth - w) / 2
                val dh = (contentHeight - h) / 2
                val l = paddingStart - dw
                val r = width + dw - paddingEnd
                val t = paddingTop - dh
                val b = height + dh - paddingBottom
                // The scale pivots around the child's centre by default, so 1.5 × 720 fills the
                // full 1080.
                child.scaleX = scale
                child.scaleY = scale
                child.layout(l, t, r, b)
            }
        } else {
            super.onLayout(changed, left, top, right, bottom)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (canScale()) {
            getChildAt(0)?.let { child ->
                val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
                val hPadding = paddingStart + paddingEnd
                // For example, width 1080 with no padding and contentWidth 720 gives a scale of
                // 1.5. A contentHeight of 1280 then gives a measured height of 1920.
                scale = (width - hPadding).toFloat() / contentWidth
                val height = paddingTop + paddingBottom + (contentHeight * scale).toInt()
                setMeasuredDimension(width, height)
                // The child is measured at its unscaled content size, and the scaling is visual
                // only.
                val childWidthSpec = MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY)
                val childHeightSpec = MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY)
                child.measure(childWidthSpec, childHeightSpec)
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 126)
        }
    }
}
