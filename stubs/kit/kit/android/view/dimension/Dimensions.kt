/* Stand-in for the view-dimension extension of an outside Android kit (package kit.android.view.dimension): dp to pixels on a context's screen. */
package kit.android.view.dimension

import android.content.Context

fun Context.dp2px(dp: Int): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()
