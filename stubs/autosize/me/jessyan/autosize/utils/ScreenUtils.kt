// Stand-in for AutoSize's screen helper (me.jessyan.autosize.utils.ScreenUtils): the screen size in
// pixels from the display metrics.
package me.jessyan.autosize.utils

import android.content.Context

object ScreenUtils {
    @JvmStatic
    fun getScreenSize(context: Context?): IntArray {
        val metrics = context!!.resources.displayMetrics
        return intArrayOf(metrics.widthPixels, metrics.heightPixels)
    }
}
