/*
 * Draws a stroked arc 270 degrees long and, while running, redraws itself on every frame with a
 * start angle taken from the elapsed uptime, so it spins without an Animator. start stamps the
 * time and asks for a draw. stop only clears the flag, so the next draw puts the arc back at angle
 * 0 and stops asking for more draws.
 */
package app.widget.progress.drawable.sprite.style

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.SystemClock

/**
 * 转圈的进度图: 一段圆弧, 动画时每秒转一圈
 */
class ProgressDrawable(color: Int = 0xFFFFFFFF.toInt()) : Drawable(), Animatable {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        this.color = color
    }
    private val arc = RectF()
    private var running = false
    private var startTime = 0L

    override fun draw(canvas: Canvas) {
        val b = bounds
        // The stroke is a tenth of the shorter side, and the arc is inset by one stroke on every
        // side. For 100x80 bounds that gives an 8 px stroke and an oval from (8,8) to (92,72)
        // inside the bounds.
        val stroke = b.width().coerceAtMost(b.height()) / 10f
        paint.strokeWidth = stroke
        arc.set(b.left + stroke, b.top + stroke, b.right - stroke, b.bottom - stroke)
        // Elapsed milliseconds modulo 1000 are scaled to degrees, so 250 ms after start the arc
        // begins at 90 degrees.
        val angle = if (running) ((SystemClock.uptimeMillis() - startTime) % 1000L) * 360f / 1000f else 0f
        canvas.drawArc(arc, angle, 270f, false, paint)
        // Asking for another draw from inside draw keeps the animation going for as long as
        // running stays true.
        if (running) invalidateSelf()
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun start() {
        // A repeated start keeps the first start time, so the arc does not jump.
        if (running) return
        running = true
        startTime = SystemClock.uptimeMillis()
        invalidateSelf()
    }

    override fun stop() {
        running = false
    }

    override fun isRunning(): Boolean = running
}
