/*
 * Wraps a named file logger, joining state and message with a space.
 */
package app.log2

import app.util.codec.decryptBase64

object Logger {
    val logger = app.file.Logger.get(decryptBase64(byteArrayOf(), 75))

    fun log(state: String, msg: String) {
        logger.log("$state $msg")
    }
}
