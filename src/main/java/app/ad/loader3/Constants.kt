/*
 * Builds the CONFIG string once, when the Constants object is first initialized, by reversing a
 * chained XOR over a byte array and reading the result as UTF-8. The same initializer then calls
 * StringDecoder.decode and decryptBase64 on further byte arrays, each with its own numeric
 * argument.
 */
package app.ad.loader3

import app.util.codec.decryptBase64
import strings.codec.StringDecoder

object Constants {
    @JvmField
    val CONFIG: String

    /**
     * CONFIG is a val with no initializer, so this block must assign it exactly once before any
     * caller can read it.
     */
    init {
        // Undo the chained XOR encoding, then the seed byte
        val bs = byteArrayOf()
        // The loop runs from the last index down to 1 so that each byte is XORed with its
        // predecessor while that predecessor still holds its encoded value; for encoded bytes
        // 0x10, 0x30, index 1 becomes 0x30 xor 0x10 = 0x20.
        for (i in bs.size - 1 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        // Index 0 has no predecessor, so it is XORed with the fixed value 0xF5, and toByte keeps
        // only the low eight bits.
        bs[0] = (0xF5 xor bs[0].toInt()).toByte()
        CONFIG = String(bs, Charsets.UTF_8)
        StringDecoder.decode(byteArrayOf(), 136)
        decryptBase64(byteArrayOf(), 224)
        decryptBase64(byteArrayOf(), 60)
        StringDecoder.decode(byteArrayOf(), 97)
        StringDecoder.decode(byteArrayOf(), 81)
        decryptBase64(byteArrayOf(), 12)
        StringDecoder.decode(byteArrayOf(), 23)
        decryptBase64(byteArrayOf(), 85)
        decryptBase64(byteArrayOf(), 213)
        decryptBase64(byteArrayOf(), 125)
        decryptBase64(byteArrayOf(), 78)
        StringDecoder.decode(byteArrayOf(), 212)
        StringDecoder.decode(byteArrayOf(), 246)
        StringDecoder.decode(byteArrayOf(), 3)
        decryptBase64(byteArrayOf(), 219)
        decryptBase64(byteArrayOf(), 212)
        decryptBase64(byteArrayOf(), 190)
        StringDecoder.decode(byteArrayOf(), 243)
        StringDecoder.decode(byteArrayOf(), 75)
        decryptBase64(byteArrayOf(), 181)
        decryptBase64(byteArrayOf(), 70)
        StringDecoder.decode(byteArrayOf(), 116)
        decryptBase64(byteArrayOf(), 62)
        StringDecoder.decode(byteArrayOf(), 173)
        StringDecoder.decode(byteArrayOf(), 30)
        StringDecoder.decode(byteArrayOf(), 208)
        StringDecoder.decode(byteArrayOf(), 37)
        decryptBase64(byteArrayOf(), 201)
        StringDecoder.decode(byteArrayOf(), 63)
        decryptBase64(byteArrayOf(), 218)
        StringDecoder.decode(byteArrayOf(), 82)
        StringDecoder.decode(byteArrayOf(), 122)
        StringDecoder.decode(byteArrayOf(), 246)
        decryptBase64(byteArrayOf(), 67)
        decryptBase64(byteArrayOf(), 86)
        decryptBase64(byteArrayOf(), 194)
        StringDecoder.decode(byteArrayOf(), 50)
        StringDecoder.decode(byteArrayOf(), 120)
        StringDecoder.decode(byteArrayOf(), 230)
        StringDecoder.decode(byteArrayOf(), 155)
    }
}
