/*
 * Two top-level overloads; both return the same text for the same bytes, with malformed UTF-8
 * becoming replacement characters.
 */
package app.ad.lifecycle

/** Hidden-string decoders: give their bytes back as UTF-8 text, undecoded; the key is not used. */

fun decode(bytes: ByteArray, key: Int, value: Int): String = bytes.toString(Charsets.UTF_8)

fun decode(bytes: ByteArray, key: Int): String = bytes.toString(Charsets.UTF_8)
