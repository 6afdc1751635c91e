/*
 * Resolves colorPrimary from the context's theme and returns the resource id, or a fixed color
 * resource when the id is 0.
 */
package app.cache.file

import android.content.Context
import android.util.TypedValue
import com.qq.e.R

object ThemeUtils {

    @JvmStatic
    fun getPrimaryColor(ctx: Context): Int {
        val typedValue = TypedValue()
        ctx.theme.resolveAttribute(R.attr.colorPrimary, typedValue, true)

        val resId = typedValue.resourceId
        return if (resId == 0) {
            net.rmkandroidrza.dwuctsalgebra.R.color.y1p
        } else resId
    }
}
