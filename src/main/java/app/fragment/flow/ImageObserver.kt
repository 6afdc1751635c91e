/*
 * Holds two strings that are decoded once, on first use, and a startup flag. Reading
 * ImageObserver's companion first sets holder, which loads Holder's companion and runs its init
 * block, and only then evaluates begin. Holder's init block rebuilds firstText and secondText from
 * byte arrays by undoing a chain of neighbouring-byte XORs and a seed XOR on the first byte,
 * decodes them with one shared charset, then calls both decoders a series of times and ignores
 * what they return.
 */
package app.fragment.flow

import app.util.codec.decryptBase64
import base.text.TextCharsets
import core.strings.StringDecoder
import java.nio.charset.Charset

interface ImageObserver {

    companion object {
        /**
         * Declared before begin, so Holder's companion init block finishes before begin() runs.
         */
        val holder = Holder.instance
        val begin = begin()

        /**
         * Calls the two decoders in a fixed order and discards every result, so the begin flag
         * ends up true once none of these calls has thrown.
         */
        fun begin(): Boolean {
            decryptBase64(byteArrayOf(), 87)
            decryptBase64(byteArrayOf(), 154)
            decryptBase64(byteArrayOf(), 34)
            decryptBase64(byteArrayOf(), 21)
            decryptBase64(byteArrayOf(), 155)
            decryptBase64(byteArrayOf(), 173)
            decryptBase64(byteArrayOf(), 209)
            StringDecoder.decode(byteArrayOf(), 54)
            decryptBase64(byteArrayOf(), 227)
            decryptBase64(byteArrayOf(), 173)
            decryptBase64(byteArrayOf(), 184)
            StringDecoder.decode(byteArrayOf(), 4)
            StringDecoder.decode(byteArrayOf(), 88)
            decryptBase64(byteArrayOf(), 85)
            StringDecoder.decode(byteArrayOf(), 60)
            StringDecoder.decode(byteArrayOf(), 251)
            StringDecoder.decode(byteArrayOf(), 113)
            StringDecoder.decode(byteArrayOf(), 94)
            decryptBase64(byteArrayOf(), 188)
            StringDecoder.decode(byteArrayOf(), 152)
            StringDecoder.decode(byteArrayOf(), 159)
            StringDecoder.decode(byteArrayOf(), 131)
            StringDecoder.decode(byteArrayOf(), 239)
            StringDecoder.decode(byteArrayOf(), 198)
            return true
        }
    }

    class Holder {

        companion object {
            /**
             * Created inside the companion's own initialisation, before firstText and secondText
             * are assigned, so the Holder constructor must not read them.
             */
            val instance = Holder()
            val firstText: String
            val secondText: String

            init {
                // Undo the XOR chain over neighbouring bytes, then the seed key on the first byte
                val bytes = byteArrayOf()
                // The loop goes from the last index down so each byte is XORed with a neighbour
                // that is still encoded; for example, encoded [5, 3, 6] gives 6 xor 3 = 5 at index
                // 2, then 3 xor 5 = 6 at index 1.
                for (i in bytes.size - 1 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                // Only index 0 gets the seed key, 114 here, so the example array becomes [119, 6,
                // 5].
                bytes[0] = (114 xor bytes[0].toInt()).toByte()
                val charset: Charset = TextCharsets.DEFAULT
                firstText = String(bytes, charset)
                val bytes1 = byteArrayOf()
                for (i in bytes1.size - 1 downTo 1) {
                    bytes1[i] = (bytes1[i].toInt() xor bytes1[i - 1].toInt()).toByte()
                }
                // The same decoding as above, but with seed 112 instead of 114.
                bytes1[0] = (112 xor bytes1[0].toInt()).toByte()
                secondText = String(bytes1, charset)
                // These return values are not stored, so the calls matter only for whatever the
                // decoders themselves do.
                decryptBase64(byteArrayOf(), 139)
                StringDecoder.decode(byteArrayOf(), 149)
                StringDecoder.decode(byteArrayOf(), 71)
                StringDecoder.decode(byteArrayOf(), 84)
                decryptBase64(byteArrayOf(), 167)
                StringDecoder.decode(byteArrayOf(), 54)
                StringDecoder.decode(byteArrayOf(), 131)
                StringDecoder.decode(byteArrayOf(), 6)
                decryptBase64(byteArrayOf(), 59)
                decryptBase64(byteArrayOf(), 205)
                StringDecoder.decode(byteArrayOf(), 70)
                StringDecoder.decode(byteArrayOf(), 215)
                StringDecoder.decode(byteArrayOf(), 193)
                decryptBase64(byteArrayOf(), 38)
                decryptBase64(byteArrayOf(), 195)
                decryptBase64(byteArrayOf(), 245)
                StringDecoder.decode(byteArrayOf(), 199)
                StringDecoder.decode(byteArrayOf(), 45)
                decryptBase64(byteArrayOf(), 106)
                decryptBase64(byteArrayOf(), 33)
                StringDecoder.decode(byteArrayOf(), 53)
                StringDecoder.decode(byteArrayOf(), 85)
                StringDecoder.decode(byteArrayOf(), 170)
                StringDecoder.decode(byteArrayOf(), 68)
            }
        }
    }
}
