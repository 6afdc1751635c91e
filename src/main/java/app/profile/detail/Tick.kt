/*
 * Holds count and step counters and a timestamp, all changeable after construction, and gives them
 * a custom text form.
 */
package app.profile.detail

import app.util.codec.decryptBase64
import app.util.text.BuilderStringDecoder
import codec.strings.StringDecoder

/**
 * When no timestamp is passed, it takes the wall-clock milliseconds at construction, so equality
 * between default-built Ticks depends on when they were made.
 */
data class Tick(
    var count: Int = 0,
    var step: Int = 0,
    var timestamp: Long = System.currentTimeMillis()
) {
    override fun toString(): String {
        val builder = StringBuilder()
            .append(decryptBase64(byteArrayOf(), 143))
            .append(count)
            .append(decryptBase64(byteArrayOf(), 252))
            .append(step)
            .append(StringDecoder.decode(byteArrayOf(), 26))
            .append(timestamp)
        return BuilderStringDecoder.finish(byteArrayOf(), 228, builder)
    }
}
