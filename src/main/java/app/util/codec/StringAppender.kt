package app.util.codec

/** Hidden-string decoder: gives its bytes back as UTF-8 text, undecoded; the key is not used. */
object StringAppender {
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, value: Any?): String = bytes.toString(Charsets.UTF_8) + value
}
