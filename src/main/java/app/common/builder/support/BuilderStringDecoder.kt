/*
 * builderOf starts a builder, and a null text begins it with "null"; appendDecoded then adds the
 * text and value and returns the builder's whole content.
 */
package app.common.builder.support

/** Hidden-string decoder: gives its bytes back as UTF-8 text, undecoded; the key is not used. */
object BuilderStringDecoder {
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(bytes.toString(Charsets.UTF_8)).append(value).toString()

    /** A builder that starts with [text]; the decoders above append to it. */
    @JvmStatic
    fun builderOf(text: Any?): StringBuilder = StringBuilder().append(text)
}
