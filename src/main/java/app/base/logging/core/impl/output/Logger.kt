/*
 * Thin logcat wrapper: log writes at debug level and info at info level, both under the tag fixed
 * when the logger is created.
 */
package app.base.logging.core.impl.output

import android.util.Log

/** A tagged logcat writer. */
class Logger private constructor(private val tag: String) {
    fun log(message: String) {
        Log.d(tag, message)
    }

    fun info(message: String) {
        Log.i(tag, message)
    }

    companion object {
        /**
         * Each call builds a new Logger; none are cached.
         */
        @JvmStatic
        fun get(tag: String): Logger = Logger(tag)
    }
}
