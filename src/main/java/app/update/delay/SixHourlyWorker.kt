package app.update.delay

import app.cache.file.SharedPrefs
import app.logging2.LogHelper2 as LogHelper
import app.base.common.work.periodic.AppValue
import app.appconfig.manager.AppConfigManager
import app.config.bean.ConfigStore
import app.config2.BaseUrlConfig
import app.time.setup.NetworkChecker
import app.strings.codec.impl.decode.TextDecoder
import strings.decode.StringDecoder

/**
 * Requests the auto config on a configurable interval (six hours if not configured).
 * The request is told whether an earlier run has already finished.
 */
class SixHourlyWorker : AppValue() {

    companion object {
        /** Incremented each time [onResult] is called. */
        @JvmField
        var callCount: Int = 0

        init {
            StringDecoder.decode(byteArrayOf(), 150)
            TextDecoder.decode(byteArrayOf(), 88)
        }
    }

    /** Enabled only while [NetworkChecker.isOnline] returns true. */
    override fun isEnabled(): Boolean = NetworkChecker.isOnline()

    override fun durationOf(i: Int): Long {
        val lastRunMs = SharedPrefs.getLong(TextDecoder.decode(byteArrayOf(), 243), 0L)
        val currentMs = System.currentTimeMillis()
        val intervalKey = TextDecoder.decode(byteArrayOf(), 77)
        val intervalMs = (ConfigStore.getParams()
            ?.get(intervalKey)
            ?.toLongOrNull()
            ?: 21600L) * 1000L

        val elapsed = currentMs - lastRunMs
        return if (elapsed <= intervalMs) intervalMs - elapsed else intervalMs
    }

    override suspend fun doWork(): Boolean {
        LogHelper.info(BaseUrlConfig, StringDecoder.decode(byteArrayOf(), 203), TextDecoder.decode(byteArrayOf(), 128) + callCount)
        val manager = AppConfigManager.instance
        val success = manager.requestAutoConfig(callCount > 0)
        return success
    }

    override fun onResult(result: Boolean) {
        callCount++
    }
}
