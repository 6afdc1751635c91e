/*
 * Wraps an ActivityRunner for an owner and hands each task to it through a main-thread handler.
 */
package app.base.util

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import app.core.component.ActivityRunner

/** Posts a task to the main thread, where it runs once its owner is started (at its next start if it is not). */
class LifecycleTaskRunner(owner: LifecycleOwner) {

    private val handler = Handler(Looper.getMainLooper())
    private val runner = ActivityRunner(owner)

    fun post(task: Runnable) {
        // Posting defers execute to a later turn of the main loop, even when post is called on the
        // main thread.
        handler.post { runner.execute(task) }
    }
}
