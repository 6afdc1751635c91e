/*
 * Hands out small wrappers that send warnings and errors to the platform log under a fixed tag;
 * each getLogger call builds a new wrapper.
 */
package app.common.lib.base.log.core

import android.util.Log

/** Loggers by tag. */
object AdItemLogger {

    class Logger(private val tag: String) {
        fun warn(message: String) {
            Log.w(tag, message)
        }

        fun error(throwable: Throwable, message: String) {
            Log.e(tag, message, throwable)
        }
    }

    fun getLogger(tag: String): Logger = Logger(tag)
}
