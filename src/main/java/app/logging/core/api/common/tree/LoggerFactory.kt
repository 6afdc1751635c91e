/*
 * Hands out Logger wrappers that write through FileLogger's tagged sink. logScreen logs the screen
 * name, then passes it to EventBroadcaster.dispatchScreen.
 */
package app.logging.core.api.common.tree

import app.bootstrap.EventBroadcaster
import app.file.Logger as FileLogger

/** Tagged logs over the app's logger. */
object LoggerFactory {

    /** A log under one tag; a screen shown is also sent as an event. */
    class Logger(private val sink: FileLogger.LogSinkProvider) {
        fun log(message: String?) = sink.log(message)

        fun logScreen(screenName: String) {
            sink.log(screenName)
            EventBroadcaster.dispatchScreen(screenName)
        }
    }

    /**
     * Each call builds a new Logger over FileLogger.tag(tag); nothing is cached here.
     */
    @JvmStatic
    fun forTag(tag: String): Logger = Logger(FileLogger.tag(tag))
}
