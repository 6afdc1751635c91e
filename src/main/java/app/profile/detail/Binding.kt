/*
 * Pairs a Checkpoint with a Tick and renders both through a custom toString.
 */
package app.profile.detail

import app.util.codec.decryptBase64
import app.util.text.BuilderStringDecoder
import codec.strings.StringDecoder

data class Binding(
    val profile: Checkpoint,
    val tick: Tick
) {
    override fun toString(): String {
        val builder = StringBuilder()
            .append(decryptBase64(byteArrayOf(), 247))
            .append(profile)
            .append(StringDecoder.decode(byteArrayOf(), 184))
            .append(tick)
        // The result is whatever BuilderStringDecoder.finish returns for the assembled builder,
        // not the builder's own text.
        return BuilderStringDecoder.finish(byteArrayOf(), 162, builder)
    }
}
