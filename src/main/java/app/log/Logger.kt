/*
 * Writes each log line to one sink, fetched once, as the tag, a space, then the message.
 */
package app.log

import common.text.StringDecoder
import app.file.Logger as LogSinkProvider

object Logger {

    val logger = LogSinkProvider.obtain(StringDecoder.decode(byteArrayOf(), 109))

    fun log(tag: String, message: String) {

        logger.write("$tag $message")

    }
}
