/*
 * Builds a rect for a view: takes its in-window position, wraps it into the real display size,
 * sizes it by the measured dimensions and shifts it by the negated offsets.
 */
@file:JvmName("ViewLocationUtils")

package oo000.oo00OooO.oO0ooooo.ooOoo0oo.util

import shared.strings.StringDecoder
import app.util.codec.ByteStringDecoder

import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager

fun getAnchorRect(view: View, xOffset: Int, yOffset: Int): Rect {
    val xy = IntArray(2)
    view.getLocationInWindow(xy)
    // 获取屏幕的宽高
    val windowManager = view.context.getSystemService(ByteStringDecoder.decode(byteArrayOf(), 50)) as WindowManager
    val outMetrics = DisplayMetrics()
    windowManager.defaultDisplay.getRealMetrics(outMetrics)
    val mWidth = outMetrics.widthPixels
    val windowManager1 = view.context.getSystemService(StringDecoder.decode(byteArrayOf(), 56)) as WindowManager
    val outMetrics1 = DisplayMetrics()
    windowManager1.defaultDisplay.getRealMetrics(outMetrics1)
    val mHeight = outMetrics1.heightPixels

    // 将窗口内坐标折算到屏幕范围内
    var px = xy[0] % mWidth
    var py = xy[1] % mHeight
    // Kotlin's % keeps the dividend's sign, so a negative remainder gets one width added: -100
    // with width 1080 becomes 980.
    if (px < 0) {
        px += mWidth
    }
    if (py < 0) {
        py += mHeight
    }
    val anchorRect = Rect()
    anchorRect.set(px, py, px + view.measuredWidth, py + view.measuredHeight)
    // The offsets are subtracted, so an xOffset of 10 moves the rect 10px left.
    anchorRect.offset(-xOffset, -yOffset)
    return anchorRect
}
