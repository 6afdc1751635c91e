/*
 * Converts dp to pixels with the application context's display metrics; at density 2.0, 10dp gives
 * 20px.
 */
@file:JvmName("DimensionUtil")

package app.animation.fly

import android.util.TypedValue

import app.android.Components

fun dpToPx(dp: Float): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        Components.baseAppComponent.context.resources.displayMetrics
    )
}
