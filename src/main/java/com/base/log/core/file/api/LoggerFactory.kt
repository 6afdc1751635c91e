/*
 * getLogger wraps the app logger's sink for one tag in a new Logger on every call, forwarding info
 * and error messages, null included.
 */
package com.base.log.core.file.api

/** Tagged loggers over the app's full logger. */
object LoggerFactory {
    class Logger(private val sink: app.file.Logger.LogSinkProvider) {
        fun info(message: String?) = sink.info(message)

        fun error(message: String?) = sink.error(message)
    }

    @JvmStatic
    fun getLogger(tag: String): Logger = Logger(app.file.Logger.tag(tag))
}
