/*
 * The helpers here share one path: builderOf or newBuilder starts a StringBuilder (a null start
 * adds the text null), the append methods add bytes read as UTF-8, optionally followed by a value,
 * and return the builder's full text, and the span setters colour or restyle ranges of a
 * Spannable. Every append mutates the passed builder, so calls on one builder accumulate in call
 * order. Many methods differ only in name and behave identically.
 */
package app.util.text

/** Hidden-string decoder: gives its bytes back as UTF-8 text, undecoded; the key is not used. */
object BuilderStringDecoder {
    /**
     * Appends only the decoded text; the returned String includes everything appended earlier.
     */
    @JvmStatic
    fun appendDecodedTail(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(bytes.toString(Charsets.UTF_8)).toString()

    /**
     * Same effect as appendDecodedTail.
     */
    @JvmStatic
    fun append(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(bytes.toString(Charsets.UTF_8)).toString()

    /**
     * Same effect as appendDecodedTail; the name does not change behaviour.
     */
    @JvmStatic
    fun appendAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(bytes.toString(Charsets.UTF_8)).toString()

    /**
     * Example: a builder holding "id=", bytes reading "x" and value 5 return "id=x5".
     */
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(bytes.toString(Charsets.UTF_8)).append(value).toString()

    /**
     * Overload without value, chosen by argument count.
     */
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(bytes.toString(Charsets.UTF_8)).toString()

    /**
     * Same effect as appendDecodedTail.
     */
    @JvmStatic
    fun finishAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(bytes.toString(Charsets.UTF_8)).toString()

    /**
     * Same effect as appendDecodedTail.
     */
    @JvmStatic
    fun finish(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(bytes.toString(Charsets.UTF_8)).toString()

    /**
     * Same as the four-argument appendDecoded; a null value adds the text null.
     */
    @JvmStatic
    fun appendDecodedString(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(bytes.toString(Charsets.UTF_8)).append(value).toString()

    /**
     * Same effect as appendDecodedTail.
     */
    @JvmStatic
    fun appendDecodedAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(bytes.toString(Charsets.UTF_8)).toString()

    /**
     * value is typed Any?, so non-Int values are appended through toString too.
     */
    @JvmStatic
    fun appendDecodedInt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(bytes.toString(Charsets.UTF_8)).append(value).toString()

    /**
     * Same effect as appendDecodedTail.
     */
    @JvmStatic
    fun decodeAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(bytes.toString(Charsets.UTF_8)).toString()

    /**
     * Same effect as appendDecodedTail.
     */
    @JvmStatic
    fun closeAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(bytes.toString(Charsets.UTF_8)).toString()

    /**
     * Same effect as appendDecodedTail.
     */
    @JvmStatic
    fun completeAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(bytes.toString(Charsets.UTF_8)).toString()

    /**
     * Same effect as appendDecodedTail.
     */
    @JvmStatic
    fun decodeInto(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(bytes.toString(Charsets.UTF_8)).toString()

    /** A builder that starts with [text]; the decoders above append to it. */
    @JvmStatic
    fun builderOf(text: Any?): StringBuilder = StringBuilder().append(text)

    /** Colours [text] from [start] to [end]. */
    @JvmStatic
    fun setColorSpan(color: Int, text: android.text.Spannable, start: Int, end: Int, flags: Int) {
        // start and end must lie within the text with start <= end, or setSpan throws
        // IndexOutOfBoundsException.
        text.setSpan(android.text.style.ForegroundColorSpan(color), start, end, flags)
    }

    /** A builder that starts with [value]. */
    @JvmStatic
    fun newBuilder(value: Any?): StringBuilder = StringBuilder().append(value)

    /** Sets the type style (bold, italic…) of [text] from [start] to [end]. */
    @JvmStatic
    fun setStyleSpan(style: Int, text: android.text.Spannable, start: Int, end: Int, flags: Int) {
        // style takes Typeface constants such as Typeface.BOLD or Typeface.BOLD_ITALIC.
        text.setSpan(android.text.style.StyleSpan(style), start, end, flags)
    }
}
