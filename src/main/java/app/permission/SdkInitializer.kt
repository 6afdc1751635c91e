/*
 * Decides whether initialization proceeds and, when it does, records the time and releases
 * waiters. Unless forceInit is set, start proceeds only when AdConfig has a peeked ad and
 * AppConfigManager holds a config value. Otherwise it logs which check failed and returns false
 * without touching any state. On success it writes the current time to TimestampStore, fires and
 * clears pendingCallback, then cancels and clears job, and returns true.
 */
package app.permission

import ad.config.AdConfig
import app.appconfig.manager.AppConfigManager
import app.catalog.model.Action
import app.cleaner.MessageLogger
import app.lifecycle.storage.TimestampStore
import app.util.codec.decryptBase64
import app.util.text.BuilderStringDecoder
import kotlinx.coroutines.Job
import text.codec.StringDecoder

class SdkInitializer() {
    /**
     * Cancelled and set to null on each successful start.
     */
    var job: Job? = null
    /**
     * Gets true at most once per assignment, because a successful start sets it to null right
     * after calling it.
     */
    var pendingCallback: Action<Boolean>? = null

    fun start(source: String, forceInit: Boolean = false): Boolean {
        val tag = StringDecoder.decode(byteArrayOf(), 145)
        val builder = StringBuilder()
        BuilderStringDecoder.appendDecoded(byteArrayOf(), 70, builder, source)
        MessageLogger.logEntry(
            tag,
            builder.append(decryptBase64(byteArrayOf(), 237)).append(forceInit).toString()
        )
        var shouldProceed = forceInit
        if (!forceInit) {
            if (AdConfig.instance.peekAd() != null) {
                if (AppConfigManager.instance.configValue != null) {
                    shouldProceed = true
                } else {
                    MessageLogger.logEntry(StringDecoder.decode(byteArrayOf(), 19), decryptBase64(byteArrayOf(), 164))
                }
            } else {
                MessageLogger.logEntry(decryptBase64(byteArrayOf(), 40), StringDecoder.decode(byteArrayOf(), 180))
            }
        }
        if (!shouldProceed) {
            return false
        }

        MessageLogger.logEntry(decryptBase64(byteArrayOf(), 23), decryptBase64(byteArrayOf(), 147))

        TimestampStore.getInstance().store.encode(decryptBase64(byteArrayOf(), 187), System.currentTimeMillis())

        // The callback runs before job is cancelled, so job is still set while it executes.
        pendingCallback?.accept(true)
        pendingCallback = null

        job?.cancel()
        job = null
        return true
    }

    companion object {
        /**
         * Lazy shared instance. The constructor stays public, so separate instances can still
         * exist.
         */
        val instanceLazy = lazy { SdkInitializer() }

        init {
            // Decoded once when the class loads; the result is not used.
            decryptBase64(byteArrayOf(), 196)
        }
    }
}
