/*
 * Writes to Android's Log. The object's own methods use the current default tag, while each
 * LogSinkProvider writes under the fixed tag it was built with. Providers are cached by name, so
 * every accessor returns the same instance for a given tag. Most methods are aliases that end in a
 * handful of Log calls at the info, debug, warn or error level. logDir and fileSetup are plain
 * fields for start-up code to fill.
 */
package app.file

import android.util.Log

/**
 * App-wide log: plain calls go out under the tag set at start-up, tagged calls through a
 * [LogSinkProvider] named by the caller.
 */
object Logger {

    /**
     * Volatile so that a tag set on one thread is seen by logging calls on other threads.
     */
    @Volatile
    private var defaultTag: String = Logger::class.java.simpleName

    /**
     * Guarded by synchronized in tag; entries are never removed, so there is one per distinct
     * name.
     */
    private val sinks = HashMap<String, LogSinkProvider>()

    /** Folder of the log files, set at start-up by [LogFileSetup]. */
    var logDir: String = ""
    var fileSetup: LogFileSetup? = null

    /**
     * Resolved on each read, so after setTag it yields the provider for the new tag.
     */
    val provider: LogSinkProvider
        get() = tag(defaultTag)

    /**
     * Providers already handed out keep their old tag.
     */
    fun setTag(tag: String) {
        defaultTag = tag
    }

    @JvmStatic
    fun tag(name: String): LogSinkProvider = synchronized(sinks) {
        // Running getOrPut inside the lock makes racing callers share one provider per name.
        sinks.getOrPut(name) { LogSinkProvider(name) }
    }

    @JvmStatic
    fun forTag(name: String): LogSinkProvider = tag(name)

    @JvmStatic
    fun create(name: String): LogSinkProvider = tag(name)

    @JvmStatic
    fun obtain(name: String): LogSinkProvider = tag(name)

    @JvmStatic
    fun get(name: String): LogSinkProvider = tag(name)

    @JvmStatic
    fun of(name: String): LogSinkProvider = tag(name)

    @JvmStatic
    fun withTag(name: String): LogSinkProvider = tag(name)

    fun sink(name: String): LogSinkProvider = tag(name)

    @JvmStatic
    fun customTagLog(name: String): LogSinkProvider = tag(name)

    @JvmStatic
    fun getInstance(name: String): LogSinkProvider = tag(name)

    @JvmStatic
    fun getInstance(): LogSinkProvider = tag(defaultTag)

    @JvmStatic
    fun log(message: String?) {
        // A null message is written as the text null.
        Log.i(defaultTag, message.toString())
    }

    @JvmStatic
    fun log(event: String, message: String?) {
        // The event and message are joined by one space, so event open with a null message logs
        // open null.
        Log.i(defaultTag, "$event $message")
    }

    @JvmStatic
    fun logMessage(message: String?) = log(message)

    @JvmStatic
    fun logString(message: String?) = log(message)

    @JvmStatic
    fun logInfo(message: String?) = info(message)

    @JvmStatic
    fun logWarning(message: String?) {
        Log.w(defaultTag, message.toString())
    }

    @JvmStatic
    fun logError(throwable: Throwable?, message: String?) = error(throwable, message)

    @JvmStatic
    fun logException(throwable: Throwable?, message: String?) = error(throwable, message)

    @JvmStatic
    fun d(tag: String, message: String?) {
        Log.d(tag, message.toString())
    }

    @JvmStatic
    fun debug(message: String?) {
        Log.d(defaultTag, message.toString())
    }

    @JvmStatic
    fun info(message: String?) {
        Log.i(defaultTag, message.toString())
    }

    @JvmStatic
    fun i(message: String?) = info(message)

    @JvmStatic
    fun error(message: String?) {
        Log.e(defaultTag, message.toString())
    }

    @JvmStatic
    fun error(throwable: Throwable?, message: String?) {
        Log.e(defaultTag, message.toString(), throwable)
    }

    /** A log under one tag. */
    class LogSinkProvider(val tag: String) {
        fun log(message: String?) {
            Log.i(tag, message.toString())
        }

        fun write(message: String?) = log(message)

        fun verbose(message: String?) {
            Log.v(tag, message.toString())
        }

        fun trace(message: String?) = verbose(message)

        fun d(message: String?) = debug(message)

        fun debug(message: String?) {
            Log.d(tag, message.toString())
        }

        fun i(message: String?) = info(message)

        fun info(message: String?) {
            Log.i(tag, message.toString())
        }

        fun logInfo(message: String?) = info(message)

        fun logScreen(screen: String?) = info(screen)

        fun logMessage(message: String?) = log(message)

        fun warn(message: String?) {
            Log.w(tag, message.toString())
        }

        fun warning(message: String?) = warn(message)

        fun writeDebug(message: String?) = debug(message)

        fun writeError(message: String?) = error(message)

        fun logEvent(message: String?) = info(message)

        fun error(message: String?) {
            Log.e(tag, message.toString())
        }

        fun logError(message: String?) = error(message)

        fun error(throwable: Throwable?, format: String, vararg args: Any?) {
            // Args are appended, not formatted: format fail with args 1 and x logs fail 1 x, and
            // with no args only the format is logged.
            Log.e(tag, if (args.isEmpty()) format else format + args.joinToString(" ", " "), throwable)
        }
    }
}

/**
 * A top-level alias, so callers can name the provider without the Logger prefix.
 */
typealias LogSinkProvider = Logger.LogSinkProvider
