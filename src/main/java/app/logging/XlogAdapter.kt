/*
 * Maps integer log levels from android.util.Log onto a log sink that a factory builds once,
 * lazily, on first use. Tag and message are joined with a decoded string before each call, except
 * for errors that carry a throwable.
 */
package app.logging

import android.util.Log
import app.logging2.Logger
import app.strings.builder.impl.StringBuilders
import app.strings.codec.impl.core.StringCodec
import app.file.Logger as LoggerFactory
import text.decode.StringDecoder

class XlogAdapter : Logger {

    /**
     * The factory call runs only when the first message is logged.
     */
    val logger: LoggerFactory.LogSinkProvider by lazy {
        LoggerFactory.create(StringDecoder.decode(byteArrayOf(), 218))
    }

    override fun log(level: Int, tag: String, message: String, tr: Throwable?) {
        // ASSERT and any other level outside VERBOSE to ERROR fall through to the info branch.
        when (level) {
            Log.VERBOSE    -> logger.verbose(StringBuilders.builderOf(tag).append(StringDecoder.decode(byteArrayOf(), 4)).append(message).toString())
            Log.DEBUG      -> logger.debug(StringBuilders.builderOf(tag).append(StringCodec.decode(byteArrayOf(), 209)).append(message).toString())
            Log.INFO       -> logger.info(StringBuilders.builderOf(tag).append(StringCodec.decode(byteArrayOf(), 74)).append(message).toString())
            Log.WARN       -> logger.warning(StringBuilders.builderOf(tag).append(StringCodec.decode(byteArrayOf(), 254)).append(message).toString())
            // With a throwable, the throwable, a decoded string, tag and message are passed as
            // separate arguments; without one they are joined like the other levels.
            Log.ERROR      -> if (tr != null) logger.error(tr, StringCodec.decode(byteArrayOf(), 162), tag, message) else logger.error(StringBuilders.builderOf(tag).append(StringDecoder.decode(byteArrayOf(), 22)).append(message).toString())
            else           -> logger.info(StringBuilders.builderOf(tag).append(StringCodec.decode(byteArrayOf(), 119)).append(message).toString())
        }
    }
}
