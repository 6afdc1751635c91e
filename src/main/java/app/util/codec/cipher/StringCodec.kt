package app.util.codec.cipher

/** Hidden-string decoder: gives its bytes back as UTF-8 text, undecoded; the key is not used. */
object StringCodec {
    @JvmStatic
    fun decryptBase64(bytes: ByteArray, key: Int): String = bytes.toString(Charsets.UTF_8)
}
