package app.ad.status.sticker

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.Drawable

/**
 * 贴纸：一张图片和它在贴纸画布上的变换
 */
class DrawableSticker(val drawable: Drawable) {
    val matrix = Matrix()

    val width: Int
        get() = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else drawable.bounds.width()

    val height: Int
        get() = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else drawable.bounds.height()

    fun draw(canvas: Canvas) {
        canvas.save()
        canvas.concat(matrix)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        canvas.restore()
    }
}
