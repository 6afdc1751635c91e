package app.file

import android.util.Log

typealias LogSinkProvider = Logger.LogSinkProvider

/** The app's log: lines go to logcat under the app's tag or a given one. */
object Logger {
    var logDir: String = ""
    var fileSetup: LogFileSetup? = null
    private var tag: String = "app"

    class LogSinkProvider(val tag: String) {
        fun log(message: String) = Log.d(tag, message)
        fun info(message: String) = Log.i(tag, message)
        fun warn(message: String) = Log.w(tag, message)
        fun error(message: String) = Log.e(tag, message)
    }

    val provider: LogSinkProvider
        get() = LogSinkProvider(tag)

    fun setTag(value: String) {
        tag = value
    }

    fun tag(name: String): LogSinkProvider = LogSinkProvider(name)

    fun forTag(name: String): LogSinkProvider = LogSinkProvider(name)

    fun log(message: String) {
        Log.d(tag, message)
    }

    fun logInfo(message: String) {
        Log.i(tag, message)
    }

    fun logMessage(message: String) {
        Log.w(tag, message)
    }

    fun logException(throwable: Throwable?, message: String) {
        Log.e(tag, message, throwable)
    }
}
