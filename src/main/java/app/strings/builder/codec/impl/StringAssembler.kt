/*
 * Each method appends to the caller's builder in place and returns its whole contents, not just
 * the part it added.
 */
package app.strings.builder.codec.impl

/** Hidden-string decoder: gives its bytes back as UTF-8 text, undecoded; the key is not used. */
object StringAssembler {
    /**
     * Works the same as appendFlag: the bytes' text, then value.
     */
    @JvmStatic
    fun appendValueAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(bytes.toString(Charsets.UTF_8)).append(value).toString()

    @JvmStatic
    fun buildWithTail(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(bytes.toString(Charsets.UTF_8)).toString()

    @JvmStatic
    fun appendFlag(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(bytes.toString(Charsets.UTF_8)).append(value).toString()

    @JvmStatic
    fun buildWithSuffix(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(bytes.toString(Charsets.UTF_8)).toString()

    /**
     * With "a=" already in the builder, value 5 and suffix ';' give "a=5;".
     */
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Any?, suffix: Char): String = builder.append(value).append(suffix).toString()
}
