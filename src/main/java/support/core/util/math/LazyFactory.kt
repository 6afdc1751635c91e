package support.core.util.math

import kotlin.math.roundToInt as round

object LazyFactory {
    @JvmStatic
    fun roundToInt(value: Float): Int = value.round()
}
