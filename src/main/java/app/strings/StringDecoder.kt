/*
 * Rebuilds text from fixed byte arrays. Each decodeWithKey method passes its array and key to the
 * private xorDecode, which reverses a chained XOR in place, and then reads the bytes as UTF-8. The
 * decoded text exists only in the returned string.
 */
package app.strings

import kotlin.experimental.xor

object StringDecoder {
    fun decodeWithKey165(): String {
        // A fresh array is built on each call, so decoding in place never alters the input of a
        // later call.
        val bytes = byteArrayOf(-48, -66, -46, -67, -34, -75, -113, -4, -108, -5, -116, -74, -43)
        // The return value is not needed because the array is changed in place.
        xorDecode(bytes, 165)
        return bytes.toString(Charsets.UTF_8)
    }

    fun decodeWithKey23(): String {
        val bytes = byteArrayOf(123, 20, 119, 28, 38, 85, 61, 82, 37, 31, 124, 19, 102, 8, 124)
        xorDecode(bytes, 23)
        return bytes.toString(Charsets.UTF_8)
    }

    fun decodeWithKey248(): String {
        val bytes = byteArrayOf(-70, -27, -107, -6, -118, -1, -113, -48, -91, -42, -77, -20, -113, -29, -118, -23, -126)
        xorDecode(bytes, 248)
        return bytes.toString(Charsets.UTF_8)
    }

    fun decodeWithKey28(): String {
        val bytes = byteArrayOf(93, 24, 75)
        xorDecode(bytes, 28)
        return bytes.toString(Charsets.UTF_8)
    }

    fun decodeWithKey135(): String {
        val bytes = byteArrayOf(-17, -128, -19, -120, -78, -63, -87, -58, -79, -117, -24, -121, -14, -100, -24)
        xorDecode(bytes, 135)
        return bytes.toString(Charsets.UTF_8)
    }

    // 从末尾开始，每个字节与前一个字节异或，首字节与 key 异或
    private fun xorDecode(byteArray: ByteArray, key: Int): ByteArray {
        // Going from the end is required: each byte is XORed with its predecessor while that
        // predecessor is still encoded. E.g. [4, 2] with key 5 gives index 1 as 2 xor 4 = 6, then
        // index 0 as 5 xor 4 = 1, so [1, 6]; a forward pass would give index 1 as 2 xor 1 = 3.
        byteArray.indices.reversed().forEach {
            if (it >= 1) {
                byteArray[it] = byteArray[it] xor byteArray[it - 1]
            }
        }
        // toByte keeps only the low 8 bits, so key 165 becomes -91 and 248 becomes -8.
        byteArray[0] = key.toByte() xor byteArray[0]
        return byteArray
    }

    fun decodeWithKey60(): String {
        val bytes = byteArrayOf(94, 50, 93, 62, 85, 23, 110, 60, 15)
        xorDecode(bytes, 60)
        return bytes.toString(Charsets.UTF_8)
    }

    fun decodeWithKey181(): String {
        val bytes = byteArrayOf(-44, -70, -34, -84, -61, -86, -50, -32, -119, -25, -109, -10, -104, -20, -62, -93, -64, -76, -35, -78, -36, -14, -79, -3, -78, -31, -92, -5, -88, -15, -94, -10, -77, -2, -95, -27, -84, -19, -95, -18, -87, -6)
        xorDecode(bytes, 181)
        return bytes.toString(Charsets.UTF_8)
    }

    fun decodeWithKey134(): String {
        val bytes = byteArrayOf(99, -23, 73, -95, 28, -95, 68, -32, 81, -71, 13, -88, 71, -5, 119, -97, 48, -121, 96, -56, 69, -96, 48, -66, 91, -35, 80, -72, 23, -126)
        xorDecode(bytes, 134)
        return bytes.toString(Charsets.UTF_8)
    }

    fun decodeWithKey97(): String {
        val bytes = byteArrayOf(0, 110, 10, 120, 23, 126, 26, 52, 93, 51, 71, 34, 76, 56, 22, 119, 20, 96, 9, 102, 8, 38, 117, 54, 100, 33, 100, 42, 117, 58, 124, 58)
        xorDecode(bytes, 97)
        return bytes.toString(Charsets.UTF_8)
    }

    fun decodeWithKey100(): String {
        val bytes = byteArrayOf(5, 107, 15, 125, 18, 123, 31, 49, 88, 54, 66, 39, 73, 61, 19, 114, 17, 101, 12, 99, 13, 35, 112, 51, 97, 36, 97, 47, 112, 63, 113)
        xorDecode(bytes, 100)
        return bytes.toString(Charsets.UTF_8)
    }

    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = bytes.toString(Charsets.UTF_8)

    @JvmStatic
    fun decodeInPlace(bytes: ByteArray, key: Int): String = bytes.toString(Charsets.UTF_8)

    @JvmStatic
    fun xorDecode(key: Int, data: ByteArray): ByteArray = data

    @JvmStatic
    val string1: String get() = byteArrayOf().toString(Charsets.UTF_8)

    /** A hidden string whose bytes were taken out: gives them back as UTF-8 text. */
    @JvmStatic
    fun getString5(): String = byteArrayOf().toString(Charsets.UTF_8)
}
