/*
 * A drawable that fills its bounds with a rounded rectangle in one color, using strokeWidth as the
 * corner radius.
 */
package app.core.ui.component.widget.progress.drawable

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

/** The panel behind a loading dialog: its bounds filled in [color], rounded by [strokeWidth]. */
class ProgressDrawable(context: Context?, color: Int) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
    private val rect = RectF()

    /**
     * 8 dp in pixels: density 2.75 gives 22, and with no context, density 1 gives 8.
     */
    var strokeWidth: Int = ((context?.resources?.displayMetrics?.density ?: 1f) * 8).toInt()
        set(value) {
            field = value
            // Redraws with the new radius.
            invalidateSelf()
        }

    override fun draw(canvas: Canvas) {
        // Copies the current bounds each draw, so a resize is picked up without any callback.
        rect.set(bounds)
        canvas.drawRoundRect(rect, strokeWidth.toFloat(), strokeWidth.toFloat(), paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
