package app.camera.image

import app.logging.core.api.common.tree.LoggerFactory
import runtime.strings.StringDecoder

object LogHelper2 {
    @JvmStatic
    val logger: LoggerFactory.Logger
        get() = LoggerFactory.forTag(TAG)

    @JvmField
    val TAG = StringDecoder.decode(byteArrayOf(), 62)
}
