/*
 * Any byte array becomes a string by reading it as UTF-8, with malformed bytes replaced.
 */
package app.animation.fly.OOO0OO.oOoo0oo0

/** Hidden-string decoder: gives its bytes back as UTF-8 text, undecoded; the key is not used. */
object o0oo00o_2 {
    @JvmStatic
    fun ooOO00o0(bytes: ByteArray, key: Int): String = bytes.toString(Charsets.UTF_8)
}
