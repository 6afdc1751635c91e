/*
 * Maps an input string to an output string, or to null. decode switches on the input's hash code
 * and compares the input with a value from decryptBase64 or EncodedStrings.decodeString. On a
 * match it rebuilds a byte array by XOR-ing each byte with its predecessor and the first byte with
 * a per-branch constant, then reads the bytes as UTF-8. The object keeps no fields; its only other
 * work is the init block, which runs a list of decoder calls once and drops their results. Nothing
 * has to be called before decode, because that initialization happens automatically.
 */
package app.config.bean

import app.util.codec.decryptBase64
import runtime.strings.EncodedStrings

/**
 * As a Kotlin object, the single instance is created on first access. The JVM runs the init block
 * below exactly once at that point, under its class-initialization lock, before any call to decode
 * proceeds.
 */
internal object StringDecoder {

    /**
     * Two different strings with the same hash reach the same branch, and only the one equal to
     * the comparison value gets through. A collision therefore returns null rather than another
     * branch's output. Callers have to treat null as "no mapping" for every input that no branch
     * accepts.
     */
    fun decode(s: String): String? {
        // The hash picks the candidate; an exact comparison confirms it.
        return when (s.hashCode()) {
            // The comparison value is computed again by decryptBase64 on each call that reaches
            // this branch and is never cached. A caller that repeats a lookup pays for the helper
            // call every time.
            101 -> if (s == decryptBase64(byteArrayOf(), 9)) {
                val bytes = byteArrayOf()
                // Walking from the top index down matters, because each step reads bytes[i - 1]
                // before that slot is itself rewritten. Each byte is therefore XOR-ed with its
                // original predecessor. With [5, 3, 6] and bound 2, index 2 becomes 6 xor 3 = 5,
                // then index 1 becomes 3 xor 5 = 6. An ascending loop would instead chain
                // rewritten values into later steps.
                for (i in 8 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                // Byte 0 has no predecessor, so it is XOR-ed with the branch's constant instead.
                // Continuing the example with constant 55, 5 xor 55 = 50, giving [50, 6, 5]. Both
                // operands are widened to Int, XOR-ed and narrowed back, and only the low eight
                // bits survive, so sign extension never changes the result.
                bytes[0] = (55.toByte().toInt() xor bytes[0].toInt()).toByte()
                // The String constructor given a Charset replaces malformed UTF-8 sequences with
                // replacement characters rather than throwing, so any byte content yields some
                // string.
                String(bytes, Charsets.UTF_8)
            } else null

            // This branch gets its comparison value from EncodedStrings.decodeString with a
            // one-element array and an integer. Whichever helper a branch uses, == on Strings
            // compares content, not identity.
            102 -> if (s == EncodedStrings.decodeString(byteArrayOf(-87), 207)) {
                val bytes = byteArrayOf()
                // Bound 11 rewrites indices 11 down to 1 and then index 0, so twelve bytes take
                // part.
                for (i in 11 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (91.toByte().toInt() xor bytes[0].toInt()).toByte()
                String(bytes, Charsets.UTF_8)
            } else null

            103 -> if (s == EncodedStrings.decodeString(byteArrayOf(-110), 245)) {
                val bytes = byteArrayOf()
                for (i in 13 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                // Here the operands are written byte-first. XOR is commutative, so this equals the
                // constant-first form used in other branches.
                bytes[0] = (bytes[0].toInt() xor 66.toByte().toInt()).toByte()
                String(bytes, Charsets.UTF_8)
            } else null

            104 -> if (s == decryptBase64(byteArrayOf(), 14)) {
                val bytes = byteArrayOf()
                for (i in 8 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                // 153 does not fit in a signed byte, so 153.toByte() is -103. For a byte of 1,
                // -103 xor 1 = -104, which read unsigned is 152, the same as 153 xor 1.
                bytes[0] = (153.toByte().toInt() xor bytes[0].toInt()).toByte()
                String(bytes, Charsets.UTF_8)
            } else null

            105 -> if (s == decryptBase64(byteArrayOf(), 202)) {
                val bytes = byteArrayOf()
                for (i in 10 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                // 217.toByte() is -39, whose low eight bits are those of 217, so the XOR behaves
                // as if 217 were used directly.
                bytes[0] = (217.toByte().toInt() xor bytes[0].toInt()).toByte()
                String(bytes, Charsets.UTF_8)
            } else null

            106 -> if (s == EncodedStrings.decodeString(byteArrayOf(30), 116)) {
                val bytes = byteArrayOf()
                for (i in 8 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                // 133.toByte() wraps to -123; the bit pattern, not the signed value, decides the
                // result.
                bytes[0] = (133.toByte().toInt() xor bytes[0].toInt()).toByte()
                String(bytes, Charsets.UTF_8)
            } else null

            107 -> if (s == EncodedStrings.decodeString(byteArrayOf(-66), 213)) {
                val bytes = byteArrayOf()
                for (i in 12 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (21.toByte().toInt() xor bytes[0].toInt()).toByte()
                String(bytes, Charsets.UTF_8)
            } else null

            // The arguments here, an empty array and 96, are the same as in the 3243 branch. The
            // two branches differ in the hash that selects them and in the loop bound and constant
            // that follow.
            108 -> if (s == decryptBase64(byteArrayOf(), 96)) {
                val bytes = byteArrayOf()
                for (i in 13 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (50.toByte().toInt() xor bytes[0].toInt()).toByte()
                String(bytes, Charsets.UTF_8)
            } else null

            109 -> if (s == decryptBase64(byteArrayOf(), 225)) {
                val bytes = byteArrayOf()
                for (i in 13 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                // 231.toByte() is -25. With bound 13, fourteen bytes are rewritten before
                // decoding.
                bytes[0] = (231.toByte().toInt() xor bytes[0].toInt()).toByte()
                String(bytes, Charsets.UTF_8)
            } else null

            110 -> if (s == EncodedStrings.decodeString(byteArrayOf(-57), 169)) {
                val bytes = byteArrayOf()
                for (i in 8 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                // Constant 8 fits in a byte unchanged, so no wraparound applies; a byte equal to 8
                // becomes 0.
                bytes[0] = (bytes[0].toInt() xor 8.toByte().toInt()).toByte()
                String(bytes, Charsets.UTF_8)
            } else null

            111 -> if (s == EncodedStrings.decodeString(byteArrayOf(3), 108)) {
                val bytes = byteArrayOf()
                for (i in 12 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (bytes[0].toInt() xor 13.toByte().toInt()).toByte()
                String(bytes, Charsets.UTF_8)
            } else null

            112 -> if (s == EncodedStrings.decodeString(byteArrayOf(-72), 200)) {
                val bytes = byteArrayOf()
                for (i in 12 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (36.toByte().toInt() xor bytes[0].toInt()).toByte()
                String(bytes, Charsets.UTF_8)
            } else null

            113 -> if (s == decryptBase64(byteArrayOf(), 141)) {
                val bytes = byteArrayOf()
                for (i in 10 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (24.toByte().toInt() xor bytes[0].toInt()).toByte()
                String(bytes, Charsets.UTF_8)
            } else null

            114 -> if (s == EncodedStrings.decodeString(byteArrayOf(-100), 238)) {
                val bytes = byteArrayOf()
                // Bound 14 is the largest in the table, so this branch rewrites fifteen bytes. The
                // 3211 and 3304 branches use the same length.
                for (i in 14 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                // 200.toByte() is -56. For a byte of 1 the result is -55, which is 201 unsigned
                // and equal to 200 xor 1.
                bytes[0] = (bytes[0].toInt() xor 200.toByte().toInt()).toByte()
                String(bytes, Charsets.UTF_8)
            } else null

            // This branch uses the same constant, 91, and the same bound, 11, as the 102 branch.
            // The outputs differ only through the bytes each branch XORs.
            115 -> if (s == EncodedStrings.decodeString(byteArrayOf(30), 109)) {
                val bytes = byteArrayOf()
                for (i in 11 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (91.toByte().toInt() xor bytes[0].toInt()).toByte()
                String(bytes, Charsets.UTF_8)
            } else null

            116 -> if (s == decryptBase64(byteArrayOf(), 101)) {
                val bytes = byteArrayOf()
                for (i in 10 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (74.toByte().toInt() xor bytes[0].toInt()).toByte()
                String(bytes, Charsets.UTF_8)
            } else null

            117 -> if (s == decryptBase64(byteArrayOf(), 0)) {
                val bytes = byteArrayOf()
                for (i in 8 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (bytes[0].toInt() xor 31.toByte().toInt()).toByte()
                String(bytes, Charsets.UTF_8)
            } else null

            118 -> if (s == decryptBase64(byteArrayOf(), 45)) {
                val bytes = byteArrayOf()
                for (i in 11 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                // 137.toByte() is -119, applied with bound 11 across twelve bytes.
                bytes[0] = (137.toByte().toInt() xor bytes[0].toInt()).toByte()
                String(bytes, Charsets.UTF_8)
            } else null

            119 -> if (s == EncodedStrings.decodeString(byteArrayOf(66), 53)) {
                val bytes = byteArrayOf()
                for (i in 13 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (bytes[0].toInt() xor 233.toByte().toInt()).toByte()
                String(bytes, Charsets.UTF_8)
            } else null

            120 -> if (s == EncodedStrings.decodeString(byteArrayOf(-42), 174)) {
                val bytes = byteArrayOf()
                // Bound 6 rewrites indices 6 through 1 and then index 0, seven bytes in all.
                for (i in 6 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                // 172.toByte() is -84; as elsewhere, the narrowing keeps exactly the low byte of
                // the XOR.
                bytes[0] = (172.toByte().toInt() xor bytes[0].toInt()).toByte()
                String(bytes, Charsets.UTF_8)
            } else null

            121 -> if (s == decryptBase64(byteArrayOf(), 110)) {
                val bytes = byteArrayOf()
                for (i in 9 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (186.toByte().toInt() xor bytes[0].toInt()).toByte()
                String(bytes, Charsets.UTF_8)
            } else null

            122 -> if (s == EncodedStrings.decodeString(byteArrayOf(-22), 144)) {
                val bytes = byteArrayOf()
                for (i in 11 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (102.toByte().toInt() xor bytes[0].toInt()).toByte()
                String(bytes, Charsets.UTF_8)
            } else null

            // The listed hashes jump here into the thousands. Every hash between the listed ones,
            // for example 123 through 3055, falls to else and returns null.
            3056 -> if (s == decryptBase64(byteArrayOf(), 114)) {
                val bytes = byteArrayOf()
                for (i in 9 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (250.toByte().toInt() xor bytes[0].toInt()).toByte()
                String(bytes, Charsets.UTF_8)
            } else null

            3057 -> if (s == decryptBase64(byteArrayOf(), 28)) {
                val bytes = byteArrayOf()
                // Bound 3 touches four bytes. Example: [1, 2, 4, 8] becomes 8 xor 4 = 12, 4 xor 2
                // = 6, 2 xor 1 = 3, then 1 xor 17 = 16, giving [16, 3, 6, 12].
                for (i in 3 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (17.toByte().toInt() xor bytes[0].toInt()).toByte()
                String(bytes, Charsets.UTF_8)
            } else null

            // This comparison call passes a two-element array, unlike the empty and one-element
            // arrays elsewhere; the branch logic after the check is unchanged.
            3058 -> if (s == EncodedStrings.decodeString(byteArrayOf(-123, -74), 228)) {
                val bytes = byteArrayOf()
                for (i in 3 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (bytes[0].toInt() xor 30.toByte().toInt()).toByte()
                String(bytes, Charsets.UTF_8)
            } else null

            3059 -> if (s == decryptBase64(byteArrayOf(), 82)) {
                val bytes = byteArrayOf()
                for (i in 5 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                // 250.toByte() is -6, written byte-first here; the order does not matter for XOR.
                bytes[0] = (bytes[0].toInt() xor 250.toByte().toInt()).toByte()
                String(bytes, Charsets.UTF_8)
            } else null

            3060 -> if (s == decryptBase64(byteArrayOf(), 88)) {
                val bytes = byteArrayOf()
                for (i in 4 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (240.toByte().toInt() xor bytes[0].toInt()).toByte()
                String(bytes, Charsets.UTF_8)
            } else null

            // Another two-element argument array. The constant 165 narrows to -91 in the XOR
            // below.
            3061 -> if (s == EncodedStrings.decodeString(byteArrayOf(-50, -8), 175)) {
                val bytes = byteArrayOf()
                for (i in 5 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (bytes[0].toInt() xor 165.toByte().toInt()).toByte()
                String(bytes, Charsets.UTF_8)
            } else null

            3062 -> if (s == EncodedStrings.decodeString(byteArrayOf(-124, -77), 229)) {
                val bytes = byteArrayOf()
                for (i in 5 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (bytes[0].toInt() xor 15.toByte().toInt()).toByte()
                String(bytes, Charsets.UTF_8)
            } else null

            3063 -> if (s == decryptBase64(byteArrayOf(), 130)) {
                val bytes = byteArrayOf()
                for (i in 6 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                // 223.toByte() is -33, applied after six neighbour XORs over indices 6 to 1.
                bytes[0] = (223.toByte().toInt() xor bytes[0].toInt()).toByte()
                String(bytes, Charsets.UTF_8)
            } else null

            3064 -> if (s == EncodedStrings.decodeString(byteArrayOf(-103, -96), 248)) {
                val bytes = byteArrayOf()
                for (i in 8 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (127.toByte().toInt() xor bytes[0].toInt()).toByte()
                String(bytes, Charsets.UTF_8)
            } else null

            // 3087 follows 3064 with no hashes listed in between, so inputs hashing to 3065
            // through 3086 return null.
            3087 -> if (s == decryptBase64(byteArrayOf(), 191)) {
                val bytes = byteArrayOf()
                for (i in 7 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (162.toByte().toInt() xor bytes[0].toInt()).toByte()
                String(bytes, Charsets.UTF_8)
            } else null

            // Here EncodedStrings.decodeString gets an empty array with 146; several later
            // branches pass empty arrays to it as well.
            3088 -> if (s == EncodedStrings.decodeString(byteArrayOf(), 146)) {
                val bytes = byteArrayOf()
                for (i in 4 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                // 156.toByte() is -100; with bound 4, five bytes take part.
                bytes[0] = (156.toByte().toInt() xor bytes[0].toInt()).toByte()
                String(bytes, Charsets.UTF_8)
            } else null

            3118 -> if (s == decryptBase64(byteArrayOf(), 144)) {
                val bytes = byteArrayOf()
                for (i in 11 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (bytes[0].toInt() xor 116.toByte().toInt()).toByte()
                String(bytes, Charsets.UTF_8)
            } else null

            3119 -> if (s == EncodedStrings.decodeString(byteArrayOf(), 23)) {
                val bytes = byteArrayOf()
                for (i in 3 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                // 152.toByte() is -104. This branch shares bound 3 with the 3057, 3058, 3150, 3181
                // and 3243 branches.
                bytes[0] = (152.toByte().toInt() xor bytes[0].toInt()).toByte()
                String(bytes, Charsets.UTF_8)
            } else null

            3149 -> if (s == EncodedStrings.decodeString(byteArrayOf(-43, -28), 177)) {
                val bytes = byteArrayOf()
                for (i in 7 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                // 209.toByte() is -47; eight bytes take part, indices 0 to 7.
                bytes[0] = (209.toByte().toInt() xor bytes[0].toInt()).toByte()
                String(bytes, Charsets.UTF_8)
            } else null

            3150 -> if (s == decryptBase64(byteArrayOf(), 233)) {
                val bytes = byteArrayOf()
                for (i in 3 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (105.toByte().toInt() xor bytes[0].toInt()).toByte()
                String(bytes, Charsets.UTF_8)
            } else null

            3180 -> if (s == EncodedStrings.decodeString(byteArrayOf(), 95)) {
                val bytes = byteArrayOf()
                for (i in 6 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                // 235.toByte() is -21, with seven bytes rewritten.
                bytes[0] = (235.toByte().toInt() xor bytes[0].toInt()).toByte()
                String(bytes, Charsets.UTF_8)
            } else null

            3181 -> if (s == EncodedStrings.decodeString(byteArrayOf(), 128)) {
                val bytes = byteArrayOf()
                for (i in 3 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (211.toByte().toInt() xor bytes[0].toInt()).toByte()
                String(bytes, Charsets.UTF_8)
            } else null

            3211 -> if (s == EncodedStrings.decodeString(byteArrayOf(), 219)) {
                val bytes = byteArrayOf()
                for (i in 14 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                // This branch has bound 14, fifteen bytes, the same length as the 114 and 3304
                // branches.
                bytes[0] = (62.toByte().toInt() xor bytes[0].toInt()).toByte()
                String(bytes, Charsets.UTF_8)
            } else null

            3212 -> if (s == EncodedStrings.decodeString(byteArrayOf(), 194)) {
                val bytes = byteArrayOf()
                for (i in 4 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (140.toByte().toInt() xor bytes[0].toInt()).toByte()
                String(bytes, Charsets.UTF_8)
            } else null

            3242 -> if (s == EncodedStrings.decodeString(byteArrayOf(-43, -28), 178)) {
                val bytes = byteArrayOf()
                for (i in 11 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (40.toByte().toInt() xor bytes[0].toInt()).toByte()
                String(bytes, Charsets.UTF_8)
            } else null

            3243 -> if (s == decryptBase64(byteArrayOf(), 96)) {
                val bytes = byteArrayOf()
                for (i in 3 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                // 199.toByte() is -57; the branch's comparison arguments also appear in the 108
                // branch.
                bytes[0] = (199.toByte().toInt() xor bytes[0].toInt()).toByte()
                String(bytes, Charsets.UTF_8)
            } else null

            3273 -> if (s == decryptBase64(byteArrayOf(), 253)) {
                val bytes = byteArrayOf()
                for (i in 13 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (20.toByte().toInt() xor bytes[0].toInt()).toByte()
                String(bytes, Charsets.UTF_8)
            } else null

            3304 -> if (s == EncodedStrings.decodeString(byteArrayOf(), 14)) {
                val bytes = byteArrayOf()
                for (i in 14 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                // Constant 31 is also used by the 117 branch, but this one rewrites fifteen bytes
                // rather than nine.
                bytes[0] = (bytes[0].toInt() xor 31.toByte().toInt()).toByte()
                String(bytes, Charsets.UTF_8)
            } else null

            3335 -> if (s == decryptBase64(byteArrayOf(), 219)) {
                val bytes = byteArrayOf()
                for (i in 9 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (59.toByte().toInt() xor bytes[0].toInt()).toByte()
                String(bytes, Charsets.UTF_8)
            } else null

            3366 -> if (s == EncodedStrings.decodeString(byteArrayOf(-125, -78), 232)) {
                val bytes = byteArrayOf()
                for (i in 4 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                // 191.toByte() is -65, written byte-first.
                bytes[0] = (bytes[0].toInt() xor 191.toByte().toInt()).toByte()
                String(bytes, Charsets.UTF_8)
            } else null

            3397 -> if (s == EncodedStrings.decodeString(byteArrayOf(), 77)) {
                val bytes = byteArrayOf()
                // Bound 2 is the smallest in the table: it rewrites indices 2 and 1, then index 0,
                // three bytes in all.
                for (i in 2 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (216.toByte().toInt() xor bytes[0].toInt()).toByte()
                String(bytes, Charsets.UTF_8)
            } else null

            3428 -> if (s == decryptBase64(byteArrayOf(), 48)) {
                val bytes = byteArrayOf()
                for (i in 6 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                // 255.toByte() is -1, all ones in binary, so this XOR flips every bit of byte 0. A
                // byte of 0x0F becomes 0xF0.
                bytes[0] = (255.toByte().toInt() xor bytes[0].toInt()).toByte()
                String(bytes, Charsets.UTF_8)
            } else null

            else -> null
        }
    }

    /**
     * Every call here has its return value discarded, so these lines affect the program only
     * through whatever the two helpers do besides returning. Removing or reordering them keeps
     * behavior the same only if the helpers have no side effects.
     */
    init {
        // Decoder calls whose results are not kept.
        decryptBase64(byteArrayOf(), 113)
        // These calls use the same argument shapes as decode's comparisons. decryptBase64 always
        // gets an empty array, and EncodedStrings.decodeString gets zero, one or two elements.
        decryptBase64(byteArrayOf(), 246)
        decryptBase64(byteArrayOf(), 91)
        EncodedStrings.decodeString(byteArrayOf(-48), 184)
        decryptBase64(byteArrayOf(), 53)
        decryptBase64(byteArrayOf(), 216)
        decryptBase64(byteArrayOf(), 133)
        EncodedStrings.decodeString(byteArrayOf(-74), 218)
        decryptBase64(byteArrayOf(), 169)
        decryptBase64(byteArrayOf(), 37)
        decryptBase64(byteArrayOf(), 63)
        // These arguments, an empty array and 37, already appeared two calls earlier, so the
        // helper runs twice with identical input.
        decryptBase64(byteArrayOf(), 37)
        EncodedStrings.decodeString(byteArrayOf(-79), 192)
        decryptBase64(byteArrayOf(), 84)
        decryptBase64(byteArrayOf(), 66)
        EncodedStrings.decodeString(byteArrayOf(-4), 136)
        EncodedStrings.decodeString(byteArrayOf(27), 110)
        // These arguments match the comparison call in decode's 101 branch, so the same
        // computation also runs once during initialization.
        decryptBase64(byteArrayOf(), 9)
        EncodedStrings.decodeString(byteArrayOf(-66), 201)
        decryptBase64(byteArrayOf(), 227)
        EncodedStrings.decodeString(byteArrayOf(-117), 242)
        decryptBase64(byteArrayOf(), 127)
        decryptBase64(byteArrayOf(), 72)
        // From here several EncodedStrings.decodeString calls pass empty arrays and vary only the
        // integer.
        EncodedStrings.decodeString(byteArrayOf(), 144)
        EncodedStrings.decodeString(byteArrayOf(), 24)
        EncodedStrings.decodeString(byteArrayOf(), 75)
        EncodedStrings.decodeString(byteArrayOf(-64, -15), 165)
        EncodedStrings.decodeString(byteArrayOf(-128, -79), 230)
        EncodedStrings.decodeString(byteArrayOf(28, 45), 123)
        decryptBase64(byteArrayOf(), 4)
        EncodedStrings.decodeString(byteArrayOf(), 80)
        decryptBase64(byteArrayOf(), 73)
        EncodedStrings.decodeString(byteArrayOf(), 129)
        EncodedStrings.decodeString(byteArrayOf(83, 96), 50)
        EncodedStrings.decodeString(byteArrayOf(), 197)
        decryptBase64(byteArrayOf(), 200)
        decryptBase64(byteArrayOf(), 55)
        decryptBase64(byteArrayOf(), 206)
        decryptBase64(byteArrayOf(), 184)
        decryptBase64(byteArrayOf(), 249)
        EncodedStrings.decodeString(byteArrayOf(), 214)
        EncodedStrings.decodeString(byteArrayOf(), 15)
        EncodedStrings.decodeString(byteArrayOf(), 207)
        // The arguments (an empty array and 219) match the comparison in decode's 3211 branch.
        EncodedStrings.decodeString(byteArrayOf(), 219)
        decryptBase64(byteArrayOf(), 31)
        // This is the last of the discarded calls. An exception from any call in this block would
        // surface as a failed initialization of StringDecoder, after which the object and decode
        // cannot be used.
        EncodedStrings.decodeString(byteArrayOf(-49, -10), 174)
    }
}
