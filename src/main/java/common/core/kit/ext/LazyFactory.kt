/*
 * Wraps Kotlin's lazy and converts dp to pixels rounded half up: 10 dp at density 2.75 gives 27.5
 * + 0.5 = 28 px.
 */
package common.core.kit.ext

import android.content.Context

/** Small helpers: a lazy value, dp to pixels. */
object LazyFactory {
    fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

    fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
