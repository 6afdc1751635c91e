/*
 * Collects start-up tasks and runs them on the thread that first calls start(). Tasks registered
 * before that are queued and run in registration order. Tasks registered afterwards run at once on
 * the registering thread.
 */
package app.launch

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

/** Runs the start-up tasks that modules register, once, when the Application has set up. */
class AppLauncher private constructor() {
    private val tasks = CopyOnWriteArrayList<Runnable>()
    private val started = AtomicBoolean(false)

    fun register(task: Runnable) {
        if (started.get()) task.run() else tasks.add(task)
    }

    fun start() {
        // compareAndSet lets only the first start() run the queue; repeated or concurrent calls
        // return at once.
        if (!started.compareAndSet(false, true)) return
        for (task in tasks) task.run()
        tasks.clear()
    }

    fun isStarted(): Boolean = started.get()

    companion object {
        private val shared by lazy { AppLauncher() }

        @JvmStatic
        fun getLauncher(): AppLauncher = shared
    }
}
