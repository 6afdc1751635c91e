/*
 * Appends the UTF-8 text of byte arrays to builders the caller supplies, and colours a range of
 * spannable text. Each append call returns the builder's whole content so far.
 */
package app.text.builder.core.base

/** Hidden-string decoder: gives its bytes back as UTF-8 text, undecoded; the key is not used. */
object StringHelper {
    /**
     * The builder is shared with the caller, so earlier content stays. If the builder holds "a",
     * the bytes give "b" and value is 1, the result is "ab1".
     */
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(bytes.toString(Charsets.UTF_8)).append(value).toString()

    @JvmStatic
    fun appendAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(bytes.toString(Charsets.UTF_8)).toString()

    /**
     * Same steps as appendAndBuild. A builder reused across calls keeps growing.
     */
    @JvmStatic
    fun finishAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(bytes.toString(Charsets.UTF_8)).toString()

    /** Colours [text] from [start] to [end]. */
    @JvmStatic
    fun setColorSpan(color: Int, text: android.text.Spannable, start: Int, end: Int, flags: Int) =
        text.setSpan(android.text.style.ForegroundColorSpan(color), start, end, flags)
}
