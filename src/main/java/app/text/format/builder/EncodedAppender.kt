/*
 * Three entry points with identical bodies. Each appends the UTF-8 text of the bytes, then the
 * string form of value, to the caller's builder and returns its full content.
 */
package app.text.format.builder

/** Hidden-string decoder: gives its bytes back as UTF-8 text, undecoded; the key is not used. */
object EncodedAppender {
    @JvmStatic
    fun appendText(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(bytes.toString(Charsets.UTF_8)).append(value).toString()

    /**
     * value goes through append(Any?), so no number formatting happens here, and null is appended
     * as the text null.
     */
    @JvmStatic
    fun appendNumber(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(bytes.toString(Charsets.UTF_8)).append(value).toString()

    @JvmStatic
    fun appendInteger(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(bytes.toString(Charsets.UTF_8)).append(value).toString()
}
