/*
 * Holds a shared item spacing, which stays 0 until assigned, and the app context.
 */
package app.core.common.ui.kit.component

import android.content.Context
import app.cache.file.AppContext

/** Dimensions read once from the resources. */
object UiDimens {
    @JvmField
    var itemSpacing = 0

    fun appContext(): Context = AppContext.context
}
