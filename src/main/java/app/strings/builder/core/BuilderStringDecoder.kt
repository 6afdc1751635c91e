/*
 * The three decodeAppend methods behave alike whatever type value holds. Each appends the bytes'
 * text and then value's string form, and returns the builder's contents.
 */
package app.strings.builder.core

/** Hidden-string decoder: gives its bytes back as UTF-8 text, undecoded; the key is not used. */
object BuilderStringDecoder {
    @JvmStatic
    fun decodeAppendString(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(bytes.toString(Charsets.UTF_8)).append(value).toString()

    @JvmStatic
    fun decodeAppendInt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(bytes.toString(Charsets.UTF_8)).append(value).toString()

    @JvmStatic
    fun decodeAppendBoolean(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(bytes.toString(Charsets.UTF_8)).append(value).toString()

    /**
     * With "x" in the builder, appendWithChar(b, 1, ',') returns "x1," and leaves the builder
     * holding it.
     */
    @JvmStatic
    fun appendWithChar(builder: StringBuilder, value: Any?, suffix: Char): String = builder.append(value).append(suffix).toString()
}
