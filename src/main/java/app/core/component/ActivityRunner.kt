/*
 * Defers a task until its lifecycle host reaches STARTED, through a one-shot observer that removes
 * itself.
 */
package app.core.component

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Runs a task on the host once it is started: at once when it already is, else at its next start. */
class ActivityRunner(private val host: LifecycleOwner) {

    fun execute(task: Runnable) {
        val lifecycle = host.lifecycle
        // STARTED or RESUMED both count, so the task runs at once on the calling thread.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            task.run()
            return
        }
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_START) {
                    // Removing the observer before running keeps the task to one run, even if the
                    // host starts again later.
                    lifecycle.removeObserver(this)
                    task.run()
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    // A host destroyed before it starts drops the task, which then never runs.
                    lifecycle.removeObserver(this)
                }
            }
        })
    }
}
