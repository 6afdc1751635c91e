/*
 * Turns ContentObserver into a lambda: each change is forwarded with its selfChange flag and
 * delivered through the given handler.
 */
package app.background.gallery.vm

import android.database.ContentObserver
import android.os.Handler

class ContentChangeObserver(
    val callback: (Boolean) -> Unit,
    handler: Handler,
) : ContentObserver(handler) {
    override fun onChange(selfChange: Boolean) {
        callback.invoke(selfChange)
    }
}
