package app.widget.singleton

import text.codec.StringDecoder

class WidgetHolder {

    companion object Holder{
        @JvmField
        val lazyHolder = lazy { WidgetHolder() }

        init {
            // decodes a string and discards the result
            StringDecoder.decode(byteArrayOf(), 4)
        }
    }
}
