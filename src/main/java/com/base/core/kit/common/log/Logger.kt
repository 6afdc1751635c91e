/*
 * forTag wraps the app logger's sink for one tag in a new object on every call. That object's
 * methods forward each message, null included, to the sink's info, debug and error levels.
 */
package com.base.core.kit.common.log

/** Tagged loggers over the app's full logger. */
object Logger {
    class LogSinkProvider(private val sink: app.file.Logger.LogSinkProvider) {
        fun write(message: String?) = sink.info(message)

        fun writeDebug(message: String?) = sink.debug(message)

        fun writeError(message: String?) = sink.error(message)
    }

    @JvmStatic
    fun forTag(tag: String): LogSinkProvider = LogSinkProvider(app.file.Logger.tag(tag))
}
