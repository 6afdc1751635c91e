/*
 * appendField and appendEntry both append the bytes' text and value to the caller's builder and
 * return its full contents. builderOf starts a new builder, and a null text gives "null".
 */
package app.strings.builder.impl

/** Hidden-string decoder: gives its bytes back as UTF-8 text, undecoded; the key is not used. */
object StringBuilders {
    @JvmStatic
    fun appendField(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(bytes.toString(Charsets.UTF_8)).append(value).toString()

    @JvmStatic
    fun appendEntry(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(bytes.toString(Charsets.UTF_8)).append(value).toString()

    /** A builder that starts with [text]. */
    @JvmStatic
    fun builderOf(text: Any?): StringBuilder = StringBuilder().append(text)
}
