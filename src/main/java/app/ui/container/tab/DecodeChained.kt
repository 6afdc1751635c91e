package app.ui.container.tab

/** Hidden-string decoders: give their bytes back as UTF-8 text, undecoded; the key is not used. */

fun decodeChained(bytes: ByteArray, key: Int): String = bytes.toString(Charsets.UTF_8)
