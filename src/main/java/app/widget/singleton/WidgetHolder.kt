package app.widget.singleton

import text.codec.StringDecoder

class WidgetHolder {

    /** How often the hot-news widget reloads its list. */
    var updateIntervalMillis: Long = java.util.concurrent.TimeUnit.MINUTES.toMillis(30)

    companion object Holder{
        @JvmField
        val lazyHolder = lazy { WidgetHolder() }

        init {
            // decodes a string and discards the result
            StringDecoder.decode(byteArrayOf(), 4)
        }
    }
}
