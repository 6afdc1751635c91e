/*
 * Appends decoded bytes, with or without a value, to a caller's builder, builds Strings from a
 * given charset, and closes text with a suffix character.
 */
package app.util.text

/** Hidden-string decoder: gives its bytes back as UTF-8 text, undecoded; the key is not used. */
object StringCodec {
    /**
     * Appends only the decoded text and returns all builder content.
     */
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(bytes.toString(Charsets.UTF_8)).toString()

    /**
     * Adds the decoded text, then value, where null gives the text null.
     */
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(bytes.toString(Charsets.UTF_8)).append(value).toString()

    /**
     * Same effect as the three-argument appendDecoded.
     */
    @JvmStatic
    fun finishDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(bytes.toString(Charsets.UTF_8)).toString()

    /**
     * The result comes only from target and charset; bytes plays no part.
     */
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int, target: ByteArray, charset: java.nio.charset.Charset): String = String(target, charset)

    /**
     * Example: a builder holding "a", value 7 and suffix ';' return "a7;".
     */
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Any?, suffix: Char): String = builder.append(value).append(suffix).toString()
}
