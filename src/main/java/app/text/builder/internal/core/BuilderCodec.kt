/*
 * Appends the UTF-8 text of the bytes to the caller's builder and returns all the builder holds,
 * including earlier content.
 */
package app.text.builder.internal.core

/** Hidden-string decoder: gives its bytes back as UTF-8 text, undecoded; the key is not used. */
object BuilderCodec {
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(bytes.toString(Charsets.UTF_8)).toString()
}
