/*
 * Appends bytes read as UTF-8, optionally followed by a value, to a caller's StringBuilder and
 * returns the whole text; it also styles Spannable ranges with colour or type-style spans.
 */
package app.util.text

/** Hidden-string decoder: gives its bytes back as UTF-8 text, undecoded; the key is not used. */
object DecodedBuilder {
    /**
     * Mutates builder, so repeated calls keep extending the same text.
     */
    @JvmStatic
    fun appendAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(bytes.toString(Charsets.UTF_8)).toString()

    /**
     * Example: an empty builder, bytes reading "n=" and value 3 give "n=3".
     */
    @JvmStatic
    fun appendString(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(bytes.toString(Charsets.UTF_8)).append(value).toString()

    /**
     * Same effect as appendAndBuild.
     */
    @JvmStatic
    fun completeAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(bytes.toString(Charsets.UTF_8)).toString()

    /**
     * Any value type is accepted through toString, with null giving the text null.
     */
    @JvmStatic
    fun appendInt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(bytes.toString(Charsets.UTF_8)).append(value).toString()

    /** Colours [text] from [start] to [end]. */
    @JvmStatic
    fun setColorSpan(color: Int, text: android.text.Spannable, start: Int, end: Int, flags: Int) {
        // The range must satisfy 0 <= start <= end <= length, or setSpan throws.
        text.setSpan(android.text.style.ForegroundColorSpan(color), start, end, flags)
    }

    /** Sets the type style (bold, italic…) of [text] from [start] to [end]. */
    @JvmStatic
    fun setStyleSpan(style: Int, text: android.text.Spannable, start: Int, end: Int, flags: Int) {
        // Each call adds a new StyleSpan, so earlier spans over the same range stay in place.
        text.setSpan(android.text.style.StyleSpan(style), start, end, flags)
    }
}
