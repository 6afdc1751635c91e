package app.util.codec.crypt

/** Hidden-string decoder: gives its bytes back as UTF-8 text, undecoded; the key is not used. */
object Base64Codec {
    @JvmStatic
    fun decryptBase64(bytes: ByteArray, key: Int): String = bytes.toString(Charsets.UTF_8)
}
