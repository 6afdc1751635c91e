/*
 * withTag wraps the app logger's sink for one tag in a new TagLogger on every call, sending events
 * at info and screens at debug. logString writes untagged at debug.
 */
package com.base.lib.app.log.core

/** Tagged event and screen logs over the app's full logger. */
object Logger {
    class TagLogger(private val sink: app.file.Logger.LogSinkProvider) {
        fun logEvent(message: String?) = sink.info(message)

        fun logScreen(message: String?) = sink.debug(message)
    }

    @JvmStatic
    fun withTag(tag: String): TagLogger = TagLogger(app.file.Logger.tag(tag))

    @JvmStatic
    fun logString(message: String?) = app.file.Logger.debug(message)
}
