/*
 * Ties round up: 2.5 gives 3 and -2.5 gives -2; NaN throws.
 */
package support.core.util.math

import kotlin.math.roundToInt

object LazyFactory {
    @JvmStatic
    fun roundToInt(value: Float): Int = value.roundToInt()
}
