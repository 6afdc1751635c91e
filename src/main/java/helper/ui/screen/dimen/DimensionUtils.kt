/*
 * Scales by display density and adds 0.5 before truncating, so 3 dp at density 2.75 gives 8.75,
 * which becomes 8.
 */
package helper.ui.screen.dimen

import android.content.Context

/** dp to pixels on the given context's screen. */
object DimensionUtils {
    fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    fun dip(context: Context, dp: Int): Int = dpToPx(context, dp)
}
