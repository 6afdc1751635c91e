/*
 * Implements the navigation Logger by writing events and screen names as text lines to a file
 * logger that is fetched by a decoded tag on every call.
 */
package app.device.info

import app.file.Logger as FileLogger
import app.navigation2.Logger
import app.strings.builder.StringCodec
import app.strings.table.StringTable
import codec.strings.StringDecoder

class RemoteLogger : Logger {

    override fun logEvent(event: String, params: Map<String, String>) {
        val logger = getLogger()
        val builder = StringBuilder()
        // The line is a decoded prefix joined with the event name, then a decoded separator, the
        // params map in its toString form and a closing bracket.
        StringCodec.appendDecoded(byteArrayOf(), 65, builder, event)
        logger.write(builder.append(StringTable.decode(byteArrayOf(), 245)).append(params).append(']').toString())
    }

    override fun logScreen(screenName: String) {
        getLogger().write(StringDecoder.decode(byteArrayOf(), 124) + screenName)
    }

    /**
     * Looks up the file logger again on each call instead of keeping it in a field.
     */
    fun getLogger() = FileLogger.forTag(StringDecoder.decode(byteArrayOf(), 170))
}
