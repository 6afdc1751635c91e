package app.util.codec

/** Hidden-string decoders: give their bytes back as UTF-8 text, undecoded; the key is not used. */

fun decodeText(bytes: ByteArray, key: Int): String = bytes.toString(Charsets.UTF_8)

fun decrypt(bytes: ByteArray, key: Int): String = bytes.toString(Charsets.UTF_8)
