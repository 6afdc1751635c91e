/*
 * A process-wide job runner. initialize creates the single instance, later calls are ignored, and
 * getInstance throws until initialize has run. run asks the configured factory for a job by name
 * and submits it to a fixed pool.
 */
package support.jobs.impl

import android.content.Context
import support.jobs.JobConfig
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/** Runs named jobs on a small pool; set up once by the Application. */
class JobManager private constructor(val context: Context, val config: JobConfig) {
    /**
     * A maxRunning of 0 or below still yields one thread; for example, 0 gives 1.
     */
    private val pool: ExecutorService = Executors.newFixedThreadPool(config.maxRunning.coerceAtLeast(1))

    /** Runs the job of that name; null when the factory knows none. */
    fun run(name: String): Future<*>? {
        val job = config.factory?.create(name) ?: return null
        return pool.submit(job)
    }

    companion object {
        @Volatile
        private var manager: JobManager? = null

        @JvmStatic
        fun initialize(context: Context, config: JobConfig) {
            synchronized(this) {
                // The application context is kept where there is one, so the manager does not hold
                // an activity.
                if (manager == null) manager = JobManager(context.applicationContext ?: context, config)
            }
        }

        @JvmStatic
        fun getInstance(): JobManager =
            manager ?: throw IllegalStateException("JobManager is not initialized")
    }
}
