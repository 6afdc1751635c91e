package com.mc.cpyr.molule_change_background.sticker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import app.ad.status.sticker.DrawableSticker

/**
 * 换背景的画布：背景图铺满，上面叠加贴纸（抠出的人像）；编辑时给当前贴纸描边
 */
class StickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val stickers = ArrayList<DrawableSticker>()
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2f
        color = Color.WHITE
    }

    /** 背景图，保存前置空则只留贴纸与视图背景 */
    var backgroundBitmap: Bitmap? = null
        set(value) {
            field = value
            invalidate()
        }

    var isShowIcons = true
    var isInEdit = false
    var isEditable = true
    var editMode = false

    /** 当前编辑的贴纸 */
    var sticker: DrawableSticker? = null
        private set

    init {
        setWillNotDraw(false)
    }

    /** position 为 1 时居中并缩放到画布之内 */
    fun addSticker(sticker: DrawableSticker, position: Int) {
        val w = sticker.width.toFloat()
        val h = sticker.height.toFloat()
        if (w > 0 && h > 0 && width > 0 && height > 0) {
            val scale = minOf(width / w, height / h, 1f)
            sticker.matrix.setScale(scale, scale)
            if (position == 1) {
                sticker.matrix.postTranslate((width - w * scale) / 2f, (height - h * scale) / 2f)
            }
        }
        stickers.add(sticker)
        this.sticker = sticker
        invalidate()
    }

    fun getStickerCount(): Int = stickers.size

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        backgroundBitmap?.let {
            canvas.drawBitmap(it, null, RectF(0f, 0f, width.toFloat(), height.toFloat()), null)
        }
        for (item in stickers) {
            item.draw(canvas)
        }
        val current = sticker
        if (current != null && isEditable && isInEdit && !editMode) {
            val bounds = RectF(0f, 0f, current.width.toFloat(), current.height.toFloat())
            current.matrix.mapRect(bounds)
            canvas.drawRect(bounds, borderPaint)
        }
    }
}
