/*
 * A single-method contract that maps a byte array to a string.
 */
package common.base.text

/** Turns hidden bytes into text. */
interface BytesDecoder {
    fun decode(bytes: ByteArray): String
}
