/*
 * buildMessage and composeMessage both append decoded bytes plus value to a shared builder and
 * return its full text.
 */
package app.util.format.text.message

/** Hidden-string decoder: gives its bytes back as UTF-8 text, undecoded; the key is not used. */
object MessageBuilder {
    /**
     * Example: a builder holding "a", bytes reading "b" and value 1 return "ab1".
     */
    @JvmStatic
    fun buildMessage(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(bytes.toString(Charsets.UTF_8)).append(value).toString()

    @JvmStatic
    fun composeMessage(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(bytes.toString(Charsets.UTF_8)).append(value).toString()
}
