package app.util.strings.keys

/** Hidden-string decoder: gives its bytes back as UTF-8 text, undecoded; the key is not used. */
object KeyBuilder {
    @JvmStatic
    fun appendDecodedKey(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(bytes.toString(Charsets.UTF_8)).toString()

    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(bytes.toString(Charsets.UTF_8)).toString()

    /** A builder that starts with [prefix], for the decoded key to be appended to. */
    @JvmStatic
    fun create(prefix: String): StringBuilder = StringBuilder().append(prefix)
}
