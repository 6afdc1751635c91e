/*
 * Forwards events and screen views to EventBroadcaster and holds a Logger that is created lazily.
 */
package app.storage.scan

import app.bootstrap.EventBroadcaster
import app.file.Logger
import app.util.codec.decryptBase64

object EventLog {
    /** The shared event log, as its callers name it. */
    @JvmField
    val DEFAULT: EventLog = this

    @JvmField
    val instance: EventLog = this

    /**
     * The Logger is built on the first read of logger.value and then reused.
     */
    @JvmField
    val logger = lazy {
        Logger.create(decryptBase64(byteArrayOf(), 11))
    }

    @JvmStatic
    fun logEvent(eventName: String, params: Map<String, String>) {
        EventBroadcaster.dispatchToAll(eventName, params)
    }

    @JvmStatic
    fun logScreen(screenName: String) {
        EventBroadcaster.dispatchScreen(screenName)
    }
}
