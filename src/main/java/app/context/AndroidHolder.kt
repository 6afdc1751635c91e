/*
 * Both are global mutable statics, and appContext stays null until some code assigns it.
 */
package app.context

import android.content.Context

/** The app's context and debug-marker state, for code without a context at hand. */
object AndroidHolder {
    @JvmStatic
    var appContext: Context? = null

    @JvmStatic
    var markerSet: Boolean = false
}
