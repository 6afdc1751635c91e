/*
 * Draws a drawable through its own matrix, so moving or scaling a sticker means changing only that
 * matrix.
 */
package app.ad.status.sticker

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable

/** A picture placed on a sticker view: its drawable, moved and scaled by its matrix. */
class DrawableSticker(val drawable: Drawable) {

    val matrix = Matrix()

    val width: Int get() = drawable.intrinsicWidth

    val height: Int get() = drawable.intrinsicHeight

    /** Where the sticker stands on the view. */
    fun bounds(): RectF = RectF(0f, 0f, width.toFloat(), height.toFloat()).also { matrix.mapRect(it) }

    /**
     * save and restore keep the matrix off later drawing; the bounds are reset to the intrinsic
     * size on each draw.
     */
    fun draw(canvas: Canvas) {
        canvas.save()
        canvas.concat(matrix)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        canvas.restore()
    }
}
