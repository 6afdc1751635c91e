/*
 * Hands out a Logger sink for TAG under several accessor names; each one calls Logger.forTag(TAG)
 * again on every access.
 */
package app.camera.image

import app.file.Logger
import runtime.strings.StringDecoder

object LogHelper2 {
    @JvmStatic
    val logger: Logger.LogSinkProvider
        /**
         * The explicit JVM names keep these getters from clashing with the getLogger and
         * getInstance functions below.
         */
        @JvmName("loggerSink")
        get() = Logger.forTag(TAG)

    @JvmField
    val TAG = StringDecoder.decode(byteArrayOf(), 62)

    /** The same log under the other forms its callers use. */
    val instance: Logger.LogSinkProvider
        @JvmName("instanceSink")
        get() = logger

    @JvmStatic
    fun getInstance(): Logger.LogSinkProvider = logger

    @JvmStatic
    fun getLogger(): Logger.LogSinkProvider = logger

    @JvmStatic
    fun logger(): Logger.LogSinkProvider = logger
}
