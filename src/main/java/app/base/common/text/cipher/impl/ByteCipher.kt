/*
 * Java callers reach decode statically, since it is marked JvmStatic.
 */
package app.base.common.text.cipher.impl

/** Hidden-string decoder: gives its bytes back as UTF-8 text, undecoded; the key is not used. */
object ByteCipher {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = bytes.toString(Charsets.UTF_8)
}
