package app.strings.runtime.decoders

/** Hidden-string decoder: gives its bytes back as UTF-8 text, undecoded; the key is not used. */
object BuilderStringDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(bytes.toString(Charsets.UTF_8)).toString()

    @JvmStatic
    fun decodeAlt(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(bytes.toString(Charsets.UTF_8)).toString()

    /** A builder that starts with [prefix], for the decoded key to be appended to. */
    @JvmStatic
    fun startBuilder(prefix: String): StringBuilder = StringBuilder().append(prefix)
}
