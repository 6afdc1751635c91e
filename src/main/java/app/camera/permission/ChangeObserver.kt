/*
 * Forwards each ContentObserver change notification, with its selfChange flag, to a Kotlin
 * callback delivered through the given handler.
 */
package app.camera.permission

import android.database.ContentObserver
import android.os.Handler

class ChangeObserver(private val callback: (Boolean) -> Unit, handler: Handler) :
    ContentObserver(handler) {
    override fun onChange(selfChange: Boolean) {
        callback.invoke(selfChange)
    }
}
