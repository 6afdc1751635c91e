/*
 * Reads the bytes as UTF-8; invalid sequences become U+FFFD replacement characters.
 */
package support.crypto

/** Hidden-string decoder: gives its bytes back as UTF-8 text, undecoded; the key is not used. */
object StringDecoder {
    @JvmStatic
    fun decrypt(bytes: ByteArray, key: Int): String = bytes.toString(Charsets.UTF_8)
}
