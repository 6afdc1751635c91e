package app.util.codec

/** Hidden-string decoders: give their bytes back as UTF-8 text, undecoded; the key is not used. */

fun xorDecode(bytes: ByteArray, key: Int): String = bytes.toString(Charsets.UTF_8)
