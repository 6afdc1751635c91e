/*
 * Detaches a view group from its parent when that parent is a ViewGroup; a group with no parent,
 * or with a parent of another type, is left as it is.
 */
package app.widget.view.support.util.cleanup

import android.view.ViewGroup

/** Releases a view group that held an ad: it is taken off its parent. */
object ViewReleaser {
    @JvmStatic
    fun release(group: ViewGroup) {
        (group.parent as? ViewGroup)?.removeView(group)
    }
}
