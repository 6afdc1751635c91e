package app.util.strings.builder

/** Hidden-string decoders: give their bytes back as UTF-8 text, undecoded; the key is not used. */

fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(bytes.toString(Charsets.UTF_8)).toString()
