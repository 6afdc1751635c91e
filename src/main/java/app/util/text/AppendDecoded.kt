/*
 * Two helpers append decoded bytes plus value to a builder; decryptString just returns the bytes
 * as UTF-8 text.
 */
package app.util.text

/** Hidden-string decoders: give their bytes back as UTF-8 text, undecoded; the key is not used. */

fun decode(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(bytes.toString(Charsets.UTF_8)).append(value).toString()

/**
 * Same effect as decode above.
 */
fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(bytes.toString(Charsets.UTF_8)).append(value).toString()

/**
 * Returns the UTF-8 text without touching any builder.
 */
fun decryptString(bytes: ByteArray, key: Int): String = bytes.toString(Charsets.UTF_8)
