/*
 * Looks the worker class up by name at run time, so the app builds and runs without it, and
 * enqueues it as unique periodic work. The return value tells whether anything was scheduled.
 */
package app.time.setup

import android.content.Context
import androidx.work.Configuration
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

/** Schedules the app-proxy keep-alive worker, when that module is in the app. */
object ProxyStarter {
    private const val WORKER = "com.tz.gg.appproxy.wk.AppAliveWork"
    private const val WORK_NAME = "app_proxy_alive"

    @JvmStatic
    fun start(context: Context): Boolean {
        val worker = try {
            @Suppress("UNCHECKED_CAST")
            Class.forName(WORKER) as Class<out ListenableWorker>
        } catch (e: ClassNotFoundException) {
            // Without that class nothing is scheduled, and WorkManager is never touched.
            return false
        }
        val manager = try {
            WorkManager.getInstance(context)
        } catch (e: IllegalStateException) {
            // getInstance throws IllegalStateException while WorkManager is uninitialised. It is
            // initialised here with a default configuration and then fetched again.
            WorkManager.initialize(context, Configuration.Builder().build())
            WorkManager.getInstance(context)
        }
        // Fifteen minutes is WorkManager's minimum periodic interval.
        val request = PeriodicWorkRequest.Builder(worker, 15, TimeUnit.MINUTES).build()
        // KEEP leaves existing work of this name in place, so repeated calls do not restart its
        // schedule.
        manager.enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, request)
        return true
    }
}
