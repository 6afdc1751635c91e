package com.support.text.codec.impl

/** Hidden-string decoders: give their bytes back as UTF-8 text, undecoded; the key is not used. */

fun decryptBase64(bytes: ByteArray, key: Int): String = bytes.toString(Charsets.UTF_8)
