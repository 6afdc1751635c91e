/*
 * Reads a color resource through ContextCompat, resolved against the given context.
 */
package app.core.data.local.db.util

import android.content.Context
import androidx.core.content.ContextCompat

object DisplayUtils {
    @JvmStatic
    fun getColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)
}
