/*
 * appendDecoded appends to the caller's builder and returns all its text. buildPlaceholders starts
 * a fresh builder, so 3 and "x" give "3x".
 */
package lib.text.builder.impl

/** Hidden-string decoder: gives its bytes back as UTF-8 text, undecoded; the key is not used. */
object BuilderStringDecoder {
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(bytes.toString(Charsets.UTF_8)).toString()

    /** The count followed by the text, as a query argument. */
    @JvmStatic
    fun buildPlaceholders(count: Int, text: String): String = StringBuilder().append(count).append(text).toString()
}
