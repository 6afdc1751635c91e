/*
 * Pairs an Int type with a Boolean-returning lambda. toString puts a decoded label before each
 * field and passes the builder to StringBuilderDecoder.finish for the final text.
 */
package app.session.model

import app.util.codec.base64.decryptBase64
import app.util.strings.builder.StringBuilderDecoder

data class TypedValue2(val type: Int, val value: () -> Boolean) {
    override fun toString(): String {
        val builder = StringBuilder()
            .append(decryptBase64(byteArrayOf(), 82)).append(this.type)
            .append(decryptBase64(byteArrayOf(), 130)).append(this.value)
        return StringBuilderDecoder.finish(byteArrayOf((-32).toByte()), 201, builder)
    }
}
