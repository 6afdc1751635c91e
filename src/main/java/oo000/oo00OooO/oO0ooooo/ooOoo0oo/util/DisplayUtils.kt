/*
 * Converts dp to pixels using the application context's density.
 */
@file:JvmName("DisplayUtils")

package oo000.oo00OooO.oO0ooooo.ooOoo0oo.util

import android.content.Context

public fun dp2px(context: Context, dpValue: Float): Int {
    val scale: Float = context.applicationContext
        .resources.displayMetrics.density
    // Adding 0.5 before truncating rounds positive results to the nearest pixel: 10dp at density
    // 2.75 gives 27.5 + 0.5, which is 28.
    return (dpValue * scale + 0.5f).toInt()
}
