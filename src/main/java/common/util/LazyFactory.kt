package common.util

import android.content.Context

/** Size helpers of the list rows. */
object LazyFactory {
    /** [dp] in pixels of [context]'s screen, rounded. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
