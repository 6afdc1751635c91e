/*
 * Bytes that are not valid UTF-8 come out as replacement characters, never an error.
 */
package app.security

/** Hidden-string decoder: gives its bytes back as UTF-8 text, undecoded; the key is not used. */
object ByteMask {
    @JvmStatic
    fun unmask(bytes: ByteArray, key: Int): String = bytes.toString(Charsets.UTF_8)
}
