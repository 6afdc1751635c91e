/*
 * Both methods append the bytes' UTF-8 text and then value to the given builder, returning its
 * full content.
 */
package app.util.format.text

/** Hidden-string decoder: gives its bytes back as UTF-8 text, undecoded; the key is not used. */
object BuilderStringDecoder {
    @JvmStatic
    fun decodeAndAppend(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(bytes.toString(Charsets.UTF_8)).append(value).toString()

    /**
     * Same effect as decodeAndAppend; a null value adds the four characters null.
     */
    @JvmStatic
    fun decodeAndAppendTag(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(bytes.toString(Charsets.UTF_8)).append(value).toString()
}
