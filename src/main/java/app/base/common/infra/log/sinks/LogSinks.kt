/*
 * Writes to Logcat under a fixed default tag or the caller's own tag: log writes at debug level,
 * trace at verbose.
 */
package app.base.common.infra.log.sinks

import android.util.Log

/** Tagged log writers. */
object LogSinks {
    private const val DEFAULT_TAG = "kits"

    class LogSinkProvider(val tag: String) {
        fun log(message: String) {
            Log.d(tag, message)
        }

        fun trace(message: String) {
            Log.v(tag, message)
        }
    }

    /**
     * Builds a new provider on each call.
     */
    fun defaultSink(): LogSinkProvider = LogSinkProvider(DEFAULT_TAG)

    fun forTag(tag: String): LogSinkProvider = LogSinkProvider(tag)
}
