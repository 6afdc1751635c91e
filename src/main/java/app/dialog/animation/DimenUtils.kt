/*
 * Converts between dp and pixels using the system display density, returning an Int each time, and
 * formats a float with a caller-chosen number of decimals.
 */
package app.dialog.animation

import base.strings.StringDecoder
import android.content.res.Resources
import support.core.util.math.LazyFactory

/**
 * 距离工具类
 *
 *
 */
object DimenUtils {
    /**
     * dp转px
     *
     * @param dpValue dp
     * @return 返回px
     */
    fun dpToPx(dpValue: Int): Int {
        // The density comes from Resources.getSystem(), not from a Context; for example, 10 dp at
        // density 2.75 is 27.5 px before LazyFactory.roundToInt makes it an Int.
        val scale = Resources.getSystem().displayMetrics.density
        return LazyFactory.roundToInt(dpValue * scale)
    }

    fun dpToPx(dpValue: Float): Int {
        val scale = Resources.getSystem().displayMetrics.density
        return LazyFactory.roundToInt(dpValue * scale)
    }

    /**
     * px转dp
     *
     * @param pxValue 像素
     * @return 返回dp
     */
    fun pxToDp(pxValue: Float): Int {
        val scale = Resources.getSystem().displayMetrics.density
        // Divides by density, so 30 px at density 3.0 gives 10 dp; the Int result drops fractional
        // dp.
        return LazyFactory.roundToInt(pxValue / scale)
    }

    /**
     * 格式化数值
     */
    fun formatValue(developRatio: Float, decimalNumber: Int): String {
        // The format pattern is a decoded prefix followed by decimalNumber, and developRatio is
        // the only argument.
        return String.format(StringDecoder.decode(byteArrayOf(), 192) + decimalNumber + "", developRatio)
    }
}
