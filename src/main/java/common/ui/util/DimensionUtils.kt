/*
 * Converts dp to pixels rounded half up: 3 dp at density 1.5 gives 4.5 + 0.5 = 5 px.
 */
package common.ui.util

import android.content.Context

object DimensionUtils {
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
