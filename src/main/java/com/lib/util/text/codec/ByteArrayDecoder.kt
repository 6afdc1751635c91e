/*
 * Malformed UTF-8 never throws here; each bad sequence becomes a replacement character.
 */
package com.lib.util.text.codec

/** Hidden-string decoder: gives its bytes back as UTF-8 text, undecoded; the key is not used. */
object ByteArrayDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = bytes.toString(Charsets.UTF_8)
}
