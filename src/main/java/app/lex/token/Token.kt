/*
 * Represents a token as a type code, its text and mutable surrounding character sequences, plus a
 * label and a priority. Several aliases read and write priority, label or postfix under other
 * names. Equality and hashing cover only the constructor fields.
 */
package app.lex.token

import app.util.strings.codec.impl.StringCipher
import app.util.text.codec.BuilderStringDecoder
import core.strings.StringDecoder

class Token(
    val type: Int,
    val text: String,
    val prefix0: CharSequence,
    var prefix1: CharSequence,
    var separator: CharSequence,
    var open: CharSequence,
    var close: CharSequence,
    var infix: CharSequence,
    var postfix: CharSequence,
    var result: Boolean = true
) {
    var label: CharSequence = StringCipher.decode(byteArrayOf(), 162)
    /**
     * Starts at -1; marker, revision, marking, banner and id all read this one field, so a write
     * through any alias shows through all.
     */
    var priority: Int = -1

    // The scenes read the token's id and texts under these names too.
    var marker: Int
        get() = priority
        set(value) { priority = value }
    var revision: Int
        get() = priority
        set(value) { priority = value }
    var marking: Int
        get() = priority
        set(value) { priority = value }
    var banner: Int
        get() = priority
        set(value) { priority = value }
    /**
     * Read-only; change it through priority or an alias.
     */
    val id: Int get() = priority
    var tag: CharSequence
        get() = label
        set(value) { label = value }
    fun setDescription(text: CharSequence) { label = text }
    /**
     * terminator and content both alias postfix, so writing either changes equals and hashCode.
     */
    var terminator: CharSequence
        get() = postfix
        set(value) { postfix = value }
    var content: CharSequence
        get() = postfix
        set(value) { postfix = value }

    /**
     * Compares the ten constructor fields but not label or priority, so tokens differing only
     * there are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Token) return false
        return type == other.type &&
                text == other.text &&
                prefix0 == other.prefix0 &&
                prefix1 == other.prefix1 &&
                separator == other.separator &&
                open == other.open &&
                close == other.close &&
                infix == other.infix &&
                postfix == other.postfix &&
                result == other.result
    }

    /**
     * Starts from type and folds in each remaining field of equals with multiplier 31; result adds
     * 1 for true. Changing a var field afterwards changes the hash of a stored key.
     */
    override fun hashCode(): Int {
        var result1 = type
        result1 = 31 * result1 + text.hashCode()
        result1 = 31 * result1 + prefix0.hashCode()
        result1 = 31 * result1 + prefix1.hashCode()
        result1 = 31 * result1 + separator.hashCode()
        result1 = 31 * result1 + open.hashCode()
        result1 = 31 * result1 + close.hashCode()
        result1 = 31 * result1 + infix.hashCode()
        result1 = 31 * result1 + postfix.hashCode()
        result1 = 31 * result1 + (if (result) 1 else 0)
        return result1
    }

    /**
     * Appends each constructor field after a decoded label, then lets BuilderStringDecoder.finish
     * produce the string.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 214)).append(type)
            .append(StringDecoder.decode(byteArrayOf(), 31)).append(text)
            .append(StringDecoder.decode(byteArrayOf(), 13)).append(prefix0)
            .append(StringCipher.decode(byteArrayOf(), 128)).append(prefix1)
            .append(StringDecoder.decode(byteArrayOf(), 144)).append(separator)
            .append(StringCipher.decode(byteArrayOf(), 157)).append(open)
            .append(StringCipher.decode(byteArrayOf(), 114)).append(close)
            .append(StringCipher.decode(byteArrayOf(), 19)).append(infix)
            .append(StringCipher.decode(byteArrayOf(), 194)).append(postfix)
            .append(StringDecoder.decode(byteArrayOf(), 219)).append(result)
        return BuilderStringDecoder.finish(byteArrayOf(), 100, builder)
    }
}
