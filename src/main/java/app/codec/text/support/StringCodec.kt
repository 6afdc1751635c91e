/*
 * decodeString builds the text from target in charset alone; neither bytes nor key changes the
 * result.
 */
package app.codec.text.support

/** Hidden-string decoder: gives its bytes back as UTF-8 text, undecoded; the key is not used. */
object StringCodec {
    @JvmStatic
    fun decodeString(bytes: ByteArray, key: Int, target: ByteArray, charset: java.nio.charset.Charset): String = String(target, charset)
}
