/*
 * startedAt is read from elapsedRealtime when getInstance is first called, not when the process
 * starts.
 */
package app.config.sdk.startup

import android.os.SystemClock

/** Notes when the SDK start-up began. */
class StartupMonitor private constructor() {
    val startedAt = SystemClock.elapsedRealtime()

    companion object {
        private val shared by lazy { StartupMonitor() }

        @JvmStatic
        fun getInstance(): StartupMonitor = shared
    }
}
