/*
 * Finds a public method taking one int, named by the bytes' UTF-8 text, and calls it on target
 * with flags.
 */
package app.util.reflect.invoke

/** Hidden-string decoder: gives its bytes back as UTF-8 text, undecoded; the key is not used. */
object ReflectiveCall {
    @JvmStatic
    fun invokeInt(bytes: ByteArray, key: Int, target: Any, flags: Int) {
        val name = bytes.toString(Charsets.UTF_8)
        // runCatching swallows lookup and invocation failures, so a missing method has no effect.
        runCatching { target.javaClass.getMethod(name, Int::class.javaPrimitiveType).invoke(target, flags) }
    }
}
