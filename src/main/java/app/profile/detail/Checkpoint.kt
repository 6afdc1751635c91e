/*
 * Holds a creation timestamp, a capacity that defaults to 50 and three mutable counters that start
 * at 0, and gives them a custom text form.
 */
package app.profile.detail

import app.util.codec.Base64DecryptKt
import app.util.text.BuilderStringDecoder
import common.strings.StringDecoder
import java.util.Date

/**
 * Small data class with several properties
 */
data class Checkpoint(
    val timestamp: Long = Date().time,
    val capacity: Int = 50,
    var count: Int = 0,
    var index: Int = 0,
    var size: Int = 0
) {
    /**
     * Each value is appended after its own decoded separator, in declaration order, so reordering
     * these calls changes the output layout.
     */
    override fun toString(): String {
        val builder = StringBuilder().apply {
            append(Base64DecryptKt.decrypt(byteArrayOf(), 35))
            append(timestamp)
            append(StringDecoder.decode(byteArrayOf(), 254))
            append(capacity)
            append(StringDecoder.decode(byteArrayOf(), 128))
            append(count)
            append(Base64DecryptKt.decrypt(byteArrayOf(), 77))
            append(index)
            append(Base64DecryptKt.decrypt(byteArrayOf(), 37))
            append(size)
        }
        // BuilderStringDecoder adds one more decoded piece and returns the finished string.
        return BuilderStringDecoder.appendAndBuild(byteArrayOf(), 181, builder)
    }
}
