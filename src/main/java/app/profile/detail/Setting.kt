/*
 * Holds a named setting whose level and enabled flag can change in place while the name stays
 * fixed.
 */
package app.profile.detail

import app.util.codec.decryptBase64
import app.util.text.BuilderStringDecoder

/**
 * Equality and hash codes cover all three properties, so changing level or enabled after
 * construction changes them.
 */
data class Setting(
    var level: Int = 0,
    val name: String,
    var enabled: Boolean = false
) {
    override fun toString(): String {
        // Decoded fragments alternate with field values in declaration order: level, name, then
        // enabled.
        val builder = StringBuilder()
            .append(decryptBase64(byteArrayOf(), 215))
            .append(level)
            .append(decryptBase64(byteArrayOf(), 3))
            .append(name)
            .append(decryptBase64(byteArrayOf(), 58))
            .append(enabled)
        return BuilderStringDecoder.finish(byteArrayOf(), 34, builder)
    }
}
