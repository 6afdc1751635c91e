package app.util.strings.keys

/** Hidden-string decoder: gives its bytes back as UTF-8 text, undecoded; the key is not used. */
object KeyBuilder {
    @JvmStatic
    fun appendDecodedKey(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(bytes.toString(Charsets.UTF_8)).toString()

    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(bytes.toString(Charsets.UTF_8)).toString()

    /** A key builder that starts with [prefix]. */
    @JvmStatic
    fun create(prefix: String): StringBuilder = StringBuilder(prefix)
}
