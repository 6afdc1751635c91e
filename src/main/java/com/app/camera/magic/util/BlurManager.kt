/*
 * Scales the source down by 1/radius with bilinear filtering, then back up to its original size,
 * so the lost detail shows as blur. A radius below 1 counts as 1. For a 1000x600 source and radius
 * 8, the middle bitmap is 125x75.
 */
package com.app.camera.magic.util

import android.graphics.Bitmap

/** Blurs [source]: the picture shrunk by the radius and stretched back with filtering. */
class BlurManager(private val source: Bitmap) {

    fun process(radius: Float): Bitmap {
        val scale = 1f / radius.coerceAtLeast(1f)
        val width = (source.width * scale).toInt().coerceAtLeast(1)
        val height = (source.height * scale).toInt().coerceAtLeast(1)
        val small = Bitmap.createScaledBitmap(source, width, height, true)
        return Bitmap.createScaledBitmap(small, source.width, source.height, true)
    }
}
