/*
 * Walks a context's chain of wrappers to the first LifecycleOwner it finds.
 */
package app.core.ext.android.content.debug

import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.LifecycleOwner

/** Finds the lifecycle host (an activity) behind a context. */
object DebugFlags {
    /** The host behind [context], unwrapping at most [depth] wrappers past the first; else [fallback]. */
    @JvmStatic
    fun findHost(context: Context?, fallback: LifecycleOwner?, depth: Int): LifecycleOwner? {
        var current = context
        var left = depth
        while (current != null) {
            if (current is LifecycleOwner) return current
            // Example: with depth 0, the context and its base are both checked, because left drops
            // to -1 after one unwrap. A context that is not a wrapper also ends the walk, and a
            // null context goes straight to fallback.
            if (current !is ContextWrapper || left < 0) break
            current = current.baseContext
            left--
        }
        return fallback
    }
}
