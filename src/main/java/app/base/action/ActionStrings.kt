/*
 * Turns bytes into text with Charsets.UTF_8; each getter does the same with a byte array literal.
 */
package app.base.action

/** Hidden-string decoder: gives its bytes back as UTF-8 text, undecoded; the key is not used. */
object ActionStrings {
    /**
     * Malformed UTF-8 sequences come out as replacement characters rather than errors.
     */
    @JvmStatic
    fun decodeInPlace(bytes: ByteArray, key: Int): String = bytes.toString(Charsets.UTF_8)

    @JvmStatic
    fun getString7(): String = byteArrayOf().toString(Charsets.UTF_8)

    @JvmStatic
    fun getString9(): String = byteArrayOf().toString(Charsets.UTF_8)

    @JvmStatic
    fun getString10(): String = byteArrayOf().toString(Charsets.UTF_8)
}
