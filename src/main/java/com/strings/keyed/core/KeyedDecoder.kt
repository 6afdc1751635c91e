package com.strings.keyed.core

/** Hidden-string decoder: gives its bytes back as UTF-8 text, undecoded; the key is not used. */
object KeyedDecoder {
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(bytes.toString(Charsets.UTF_8)).append(value).toString()

    @JvmStatic
    fun decodeString(bytes: ByteArray, key: Int, target: ByteArray, charset: java.nio.charset.Charset): String = String(target, charset)
}
