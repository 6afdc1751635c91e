/*
 * Spaces requests for app versions by an interval taken from the remote config. durationOf returns
 * the time left until that interval has passed since the stored run timestamp, and doWork checks
 * the same condition before calling AppConfigManager, so an early call does nothing.
 */
package app.update.delay

import app.cache.file.SharedPrefs
import app.base.common.work.periodic.AppValue
import app.appconfig.manager.AppConfigManager
import app.config.bean.ConfigStore
import app.strings.codec.impl.decode.TextDecoder
import strings.decode.StringDecoder

/** Requests the app versions once per configurable interval and stores the time of each successful run. */
class AppVersionsWorker : AppValue() {

    companion object {
        private const val SECONDS_TO_MS = 1000L

        init {
            StringDecoder.decode(byteArrayOf(), 227)
            TextDecoder.decode(byteArrayOf(), 132)
        }
    }

    val lastRunTime: Long
        get() = SharedPrefs.getLong(TextDecoder.decode(byteArrayOf(), 41), 0L)

    /** Interval from the remote config in seconds (one hour if missing or invalid), in milliseconds. */
    val intervalMillis: Long
        get() {
            val intervalKey = StringDecoder.decode(byteArrayOf(), 66)
            val intervalSecs =
                ConfigStore.getParams()
                    ?.get(intervalKey)
                    ?.toLongOrNull()
                    ?: 3600L

            // A missing key or a non-numeric value falls back to 3600 seconds; for example, "7200"
            // gives 7,200,000 ms.
            return intervalSecs * SECONDS_TO_MS
        }

    override fun durationOf(i: Int): Long {
        val now = System.currentTimeMillis()
        val last = lastRunTime
        val interval = intervalMillis

        val elapsed = now - last
        // For example, with an interval of 3,600,000 ms and a last run 1,000,000 ms ago, this
        // returns 2,600,000; once the interval has passed, it returns a full interval.
        return if (elapsed < interval) interval - elapsed else interval
    }

    override suspend fun doWork(): Boolean {
        val now = System.currentTimeMillis()
        if (now - lastRunTime < intervalMillis) return false

        val manager = AppConfigManager.instance
        val success = manager.requestAppVersions()
        if (success) {
            // A failed request leaves the timestamp unchanged, so the next run tries again.
            SharedPrefs.putValue(StringDecoder.decode(byteArrayOf(), 91), System.currentTimeMillis())
        }
        return success
    }
}
