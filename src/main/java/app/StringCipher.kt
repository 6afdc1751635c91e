/*
 * Keeps one shared decoder object typed as Any, so callers must cast it to BytesDecoder before
 * decoding.
 */
package app

import common.base.text.BytesDecoder

/** Hidden-string decoder: gives its bytes back as UTF-8 text, undecoded. */
object StringCipher {
    @JvmStatic
    val decoder: Any = object : BytesDecoder {
        override fun decode(bytes: ByteArray): String = bytes.toString(Charsets.UTF_8)
    }
}
