package app.camera.image

import app.file.Logger as LoggerFactory
import runtime.strings.StringDecoder

object LogHelper2 {
    @JvmStatic
    val logger: LoggerFactory.LogSinkProvider
        @JvmName("loggerSink")
        get() = LoggerFactory.forTag(TAG)

    @JvmField
    val TAG = StringDecoder.decode(byteArrayOf(), 62)

    /** The same log under the other forms its callers use. */
    val instance: LoggerFactory.LogSinkProvider
        @JvmName("instanceSink")
        get() = logger

    @JvmStatic
    fun getInstance(): LoggerFactory.LogSinkProvider = logger

    @JvmStatic
    fun getLogger(): LoggerFactory.LogSinkProvider = logger

    @JvmStatic
    fun logger(): LoggerFactory.LogSinkProvider = logger
}
