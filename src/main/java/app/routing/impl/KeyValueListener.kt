/*
 * Listener that takes a nullable String and a nullable Int through BiConsumer. Its Holder object,
 * when first initialized, runs a series of decode calls and discards their results.
 */
package app.routing.impl

import app.util.codec.decryptBase64
import java.util.function.BiConsumer
import strings.codec.StringDecoder

interface KeyValueListener : BiConsumer<String?, Int?> {
    object Holder {
        fun begin() : Boolean {
            StringDecoder.decode(byteArrayOf(), 246)
            decryptBase64(byteArrayOf(), 51)
            StringDecoder.decode(byteArrayOf(), 90)
            StringDecoder.decode(byteArrayOf(), 207)
            return true
        }

        /**
         * Initializers run in textual order, so begin() executes before the init block below.
         */
        val begin = begin()

        init {
            StringDecoder.decode(byteArrayOf(), 129)
            StringDecoder.decode(byteArrayOf(), 242)
            decryptBase64(byteArrayOf(), 180)
            StringDecoder.decode(byteArrayOf(), 145)
        }

    }
}
