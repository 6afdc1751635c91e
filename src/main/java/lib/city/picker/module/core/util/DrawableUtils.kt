/*
 * Delegates to ContextCompat.getDrawable, which resolves the id against the context's theme. An id
 * that is not a resource throws Resources.NotFoundException.
 */
package lib.city.picker.module.core.util

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

object DrawableUtils {
    /** The drawable (or colour, as a colour drawable) of a resource id. */
    @JvmStatic
    fun loadDrawable(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)
}
