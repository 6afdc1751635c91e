/*
 * Adds 0.5 before truncating, so 1.3 dp at density 2 gives 3 px.
 */
package lib.city.picker.module.core.util

import android.content.Context

object DensityUtils {
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
