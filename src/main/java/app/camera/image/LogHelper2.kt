package app.camera.image

import app.file.Logger as LoggerFactory
import runtime.strings.StringDecoder

object LogHelper2 {
    @JvmStatic
    val logger: LoggerFactory.LogSinkProvider
        get() = LoggerFactory.forTag(TAG)

    @JvmField
    val TAG = StringDecoder.decode(byteArrayOf(), 62)
}
