package com.util.codec.string.core

/** Hidden-string decoder: gives its bytes back as UTF-8 text, undecoded; the key is not used. */
fun ByteArray.decryptBase64(key: Int): String = toString(Charsets.UTF_8)
