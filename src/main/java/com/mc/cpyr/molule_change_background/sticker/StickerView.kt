package com.mc.cpyr.molule_change_background.sticker

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.ad.status.sticker.DrawableSticker

/**
 * Pictures laid over the editor's background: each sticker is drawn over the optional
 * [backgroundBitmap]; while the view is in edit a finger drags the sticker it lands on, and
 * [isShowIcons] frames the sticker being moved.
 */
class StickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val stickers = mutableListOf<DrawableSticker>()
    private var current: DrawableSticker? = null
    private var lastX = 0f
    private var lastY = 0f
    private val framePaint = Paint().apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 3f
    }

    var isShowIcons = true

    var isInEdit = false

    /** Whether a finger may move the stickers (the same switch as [isInEdit]). */
    var isEditable: Boolean
        get() = isInEdit
        set(value) {
            isInEdit = value
        }

    var editMode: Boolean
        get() = isInEdit
        set(value) {
            isInEdit = value
        }

    var backgroundBitmap: Bitmap? = null

    /** Adds a sticker; [CENTER] places it in the middle, scaled down to fit the view. */
    fun addSticker(sticker: DrawableSticker, position: Int) {
        if (position == CENTER && sticker.width > 0 && sticker.height > 0) {
            val scale = minOf(1f, width.toFloat() / sticker.width, height.toFloat() / sticker.height)
            sticker.matrix.setScale(scale, scale)
            sticker.matrix.postTranslate((width - sticker.width * scale) / 2, (height - sticker.height * scale) / 2)
        }
        stickers.add(sticker)
        current = sticker
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        backgroundBitmap?.let { canvas.drawBitmap(it, 0f, 0f, null) }
        for (sticker in stickers) sticker.draw(canvas)
        val framed = current
        if (isInEdit && isShowIcons && framed != null) canvas.drawRect(framed.bounds(), framePaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isInEdit) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                current = stickers.lastOrNull { it.bounds().contains(event.x, event.y) } ?: return false
            }
            MotionEvent.ACTION_MOVE -> {
                current?.matrix?.postTranslate(event.x - lastX, event.y - lastY)
                invalidate()
            }
        }
        lastX = event.x
        lastY = event.y
        return true
    }

    companion object {
        const val CENTER = 1
    }
}
