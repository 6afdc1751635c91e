/*
 * Walks a context's chain of wrappers to find the activity behind it.
 */
package app.ui.context

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object DebugFlags {

    /** The activity behind a context, unwrapping context wrappers; null when there is none. */
    @JvmStatic
    fun findActivity(context: Context?): Activity? {
        var current = context
        // The walk stops at the first context that is not a wrapper. An application context
        // therefore ends it with null, and so does a null input.
        while (current is ContextWrapper) {
            if (current is Activity) return current
            // Each step moves one wrapper inward, so deeply nested wrappers are handled too.
            current = current.baseContext
        }
        return null
    }
}
