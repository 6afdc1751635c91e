/*
 * Two identical byte-to-text readers, one on the outer object and one on a nested object of the
 * same name; each reads the bytes as UTF-8.
 */
package oo000.o0O0oo00.oo00OooO.oO0ooooo

/** Hidden-string decoder: gives its bytes back as UTF-8 text, undecoded; the key is not used. */
object oO0ooooo {
    @JvmStatic
    fun oO0ooooo(bytes: ByteArray, key: Int): String = bytes.toString(Charsets.UTF_8)

    /** The same decoder, as its longer-named callers reach it. */
    object oO0ooooo {
        @JvmStatic
        fun oO0ooooo(bytes: ByteArray, key: Int): String = bytes.toString(Charsets.UTF_8)
    }
}
