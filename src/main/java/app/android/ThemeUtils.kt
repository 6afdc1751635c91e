/*
 * Resolves a theme attribute to the resource id it refers to.
 */
package app.android

import android.content.Context
import android.util.TypedValue

object ThemeUtils {

    /**
     * 根据attr获取主题中对应的resourceId
     *
     * @param context [Context]
     * @param attr    attr id
     */
    @JvmStatic
    fun getThemeResourceId(context: Context, attr: Int): Int {
        val typedValue = TypedValue()
        // References are followed; if the attribute is not found, resourceId keeps its default of
        // 0.
        context.theme.resolveAttribute(attr, typedValue, true)
        return typedValue.resourceId
    }
}
