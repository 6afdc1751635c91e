package app.util.builder.strings

/** Hidden-string decoder: gives its bytes back as UTF-8 text, undecoded; the key is not used. */
object BuilderStringDecoder {
    @JvmStatic
    fun appendAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(bytes.toString(Charsets.UTF_8)).toString()

    /** A builder that starts with [prefix] and [separator]. */
    @JvmStatic
    fun startWith(prefix: String, separator: Char): StringBuilder = StringBuilder(prefix).append(separator)
}
