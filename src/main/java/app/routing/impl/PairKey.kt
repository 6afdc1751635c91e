/*
 * Value type pairing two Ints, with equality by field and a decoded text form.
 */
package app.routing.impl

import app.util.codec.decryptBase64
import app.util.text.BuilderStringDecoder

class PairKey(val first: Int, val second: Int) {
        override fun equals(other: Any?): Boolean {
            return this === other || (other is PairKey && first == other.first && second == other.second)
        }

        /**
         * Computes 31*first+second; for example, first 2 and second 3 give 65. Equal pairs always
         * give equal hashes.
         */
        override fun hashCode(): Int {
            var result = first
            result = (0x1f * result + second)
            return result
        }

        /**
         * Appends a decoded string, first, another decoded string and second, then passes the
         * builder to BuilderStringDecoder, which produces the result.
         */
        override fun toString(): String {
            val builder = StringBuilder()
                .append(decryptBase64(byteArrayOf(), 175))
                .append(first)
                .append(decryptBase64(byteArrayOf(), 21)).append(second)
            return BuilderStringDecoder.decodeAndBuild(byteArrayOf(-30), 203, builder)
        }
    }
