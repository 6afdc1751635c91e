package app.ad.step

/** Hidden-string decoders: give their bytes back as UTF-8 text, undecoded; the key is not used. */

fun decodeChained(bytes: ByteArray, key: Int, value: Int): String = bytes.toString(Charsets.UTF_8)
