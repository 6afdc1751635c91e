/*
 * Appends the UTF-8 text of the bytes to the caller's builder and returns the builder's whole
 * content, not only the appended part.
 */
package app.text.builder.impl

/** Hidden-string decoder: gives its bytes back as UTF-8 text, undecoded; the key is not used. */
object DecodingStringBuilder {
    @JvmStatic
    fun build(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(bytes.toString(Charsets.UTF_8)).toString()
}
