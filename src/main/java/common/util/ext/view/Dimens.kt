package common.util.ext.view

import android.content.Context

/** [dp] in pixels of this context's screen, rounded. */
fun Context.dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()
