/*
 * logEntry writes at info level and logWarning at warning level, each straight through
 * android.util.Log.
 */
package app.cleaner

import android.util.Log

/** Log lines of the page flow, each under its own tag. */
object MessageLogger {
    fun logEntry(tag: String, message: String) {
        Log.i(tag, message)
    }

    fun logWarning(tag: String, message: String) {
        Log.w(tag, message)
    }
}
