/*
 * Builds threads sharing one fixed name and daemon flag for executors.
 */
package app.net

import java.util.concurrent.ThreadFactory

class NamedThreadFactory(
    @JvmField val name: String,
    @JvmField val daemon: Boolean
) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread {
        val thread = Thread(runnable, name)
        // Daemon threads do not block JVM exit.
        thread.isDaemon = daemon
        return thread
    }
}
