/*
 * Two append helpers on a caller's builder: one adds the bytes' UTF-8 text and a value, the other
 * only the text.
 */
package app.util.text

/** Hidden-string decoder: gives its bytes back as UTF-8 text, undecoded; the key is not used. */
object StringAppender {
    /**
     * Returns the builder's whole content, not just what this call added.
     */
    @JvmStatic
    fun appendWithValue(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(bytes.toString(Charsets.UTF_8)).append(value).toString()

    /**
     * Appends only the decoded text.
     */
    @JvmStatic
    fun appendAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(bytes.toString(Charsets.UTF_8)).toString()
}
