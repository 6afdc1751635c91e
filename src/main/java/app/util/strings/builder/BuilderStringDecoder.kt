/*
 * decodeInto adds the bytes' UTF-8 text and then value to builder, keeping both and returning the
 * total.
 */
package app.util.strings.builder

/** Hidden-string decoder: gives its bytes back as UTF-8 text, undecoded; the key is not used. */
object BuilderStringDecoder {
    @JvmStatic
    fun decodeInto(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(bytes.toString(Charsets.UTF_8)).append(value).toString()
}
