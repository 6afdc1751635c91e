/*
 * Refreshes and saves the SDK session once at least an hour has passed since the stored refresh
 * time. durationOf waits out the rest of that hour, and doWork refreshes only when the hour has
 * passed and AppSdk is initialized.
 */
package app.update.delay

import app.cache.file.SharedPrefs
import app.base.common.work.periodic.AppValue
import app.bootstrap.AppSdk
import app.strings.codec.impl.decode.TextDecoder
import strings.decode.StringDecoder

/** Runs the SDK refresh at most once per hour, only while the SDK is initialized, and stores the time of each run. */
class HourlyWorker : AppValue() {

    companion object {
        private const val HOUR_MS = 3600000L

        init {
            StringDecoder.decode(byteArrayOf(), 136)
            TextDecoder.decode(byteArrayOf(), 73)
        }
    }

    val lastSessionRefreshTime: Long
        get() = SharedPrefs.getLong(StringDecoder.decode(byteArrayOf(), 57), 0L)

    override fun durationOf(i: Int): Long {
        val timeSinceLast = System.currentTimeMillis() - lastSessionRefreshTime
        val delay = HOUR_MS

        return if (timeSinceLast >= delay) {
            delay
        } else {
            // For example, 900,000 ms since the last refresh gives a wait of 2,700,000 ms.
            delay - timeSinceLast
        }
    }

    override suspend fun doWork(): Boolean {
        val now = System.currentTimeMillis()
        if (now - lastSessionRefreshTime >= HOUR_MS) {
            // While the SDK is not initialized, the timestamp stays old, so each later run tries
            // again.
            if (AppSdk.isInitialized) {
                AppSdk.sessionManager.refresh()
                AppSdk.sessionManager.save()
                SharedPrefs.putValue(StringDecoder.decode(byteArrayOf(), 119), System.currentTimeMillis())
            }
        }

        // Reports true even when the refresh was skipped.
        return true
    }
}
