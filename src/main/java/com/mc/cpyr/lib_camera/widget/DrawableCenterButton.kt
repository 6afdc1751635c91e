/*
 * Draws a button whose left compound drawable (or the right one if there is no left one) and its
 * text appear centred together. onDraw measures the text, the drawable and the gap between them.
 * It then sets the right padding to the leftover width and shifts the canvas by half of it before
 * the normal drawing.
 */
package com.mc.cpyr.lib_camera.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatButton

class DrawableCenterButton(context: Context, attrs: AttributeSet) : AppCompatButton(context,attrs){
    override fun onDraw(canvas: Canvas?) {
        val compoundDrawables = compoundDrawables
        if (compoundDrawables != null) {
            // drawableLeft
            var drawable: Drawable? = compoundDrawables[0]
            if (drawable == null) {
                // drawableRight
                drawable = compoundDrawables[2]
            }
            // The group width is the text width plus the drawable's intrinsic width (0 if neither
            // side has one) plus compoundDrawablePadding. For example, text 100, drawable 40 and
            // padding 10 give 150.
            val textWidth = paint.measureText(text.toString())
            // 计算文本宽度 并 设置居中 padding
            val drawableWidth = textWidth + (drawable?.intrinsicWidth ?: 0) + compoundDrawablePadding

            // With a 300-wide button and a 150-wide group, the right padding becomes 150, so the
            // content packs to the left. The later translate of 75 then moves it to the middle.
            setPadding(0, 0, (width - drawableWidth).toInt(), 0)

            // 测量居中 距离
            val dx = ((width - drawableWidth) / 2)
            if (canvas != null) {
                canvas.translate(dx, 0f)
            }
        }

        super.onDraw(canvas)
    }
}
