/*
 * Uses the text as the name of a public method of target that takes one int, and calls it with
 * flags. runCatching swallows any failure and discards the result.
 */
package com.codec.reflect.invoke

/** Hidden-string decoder: gives its bytes back as UTF-8 text, undecoded; the key is not used. */
object BuilderStringDecoder {
    @JvmStatic
    fun invokeWithInt(bytes: ByteArray, key: Int, target: Any, flags: Int) {
        val name = bytes.toString(Charsets.UTF_8)
        runCatching { target.javaClass.getMethod(name, Int::class.javaPrimitiveType).invoke(target, flags) }
    }
}
