/*
 * Helpers that extend a caller's text: one appends to a builder, and one joins two strings.
 */
package app.strings

/** Hidden-string decoder: gives its bytes back as UTF-8 text, undecoded; the key is not used. */
object BuilderStringDecoder {
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(bytes.toString(Charsets.UTF_8)).toString()

    /**
     * A null side becomes "null": concat(null, "x") gives "nullx".
     */
    @JvmStatic
    fun concat(first: String?, second: String?): String = first + second
}
