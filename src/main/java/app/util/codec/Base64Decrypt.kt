@file:JvmName("Base64DecryptExt")

package app.util.codec

/** The Java-facing name of [decryptBase64], as the tree's callers spell it. */
object Base64DecryptKt {
    @JvmStatic
    fun decryptBase64(bytes: ByteArray, key: Int): String = app.util.codec.decryptBase64(bytes, key)

    @JvmStatic
    fun decrypt(bytes: ByteArray, key: Int): String = app.util.codec.decryptBase64(bytes, key)

    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = app.util.codec.decryptBase64(bytes, key)
}

/** [decryptBase64] under the object name some callers use. */
object Base64Decrypt {
    @JvmStatic
    fun decryptBase64(bytes: ByteArray, key: Int): String = app.util.codec.decryptBase64(bytes, key)
}

/** [decryptBase64] in the extension form some callers use. */
fun ByteArray.decryptBase64(key: Int): String = decryptBase64(this, key)
