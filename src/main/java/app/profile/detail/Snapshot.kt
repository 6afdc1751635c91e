/*
 * Bundles two Profile values, before and after, with version and revision numbers, a summary and
 * lists of TaggedValue and Setting entries, and renders them through a custom toString.
 */
package app.profile.detail

import app.profile.model.Profile
import app.util.codec.decryptBase64
import app.util.text.BuilderStringDecoder
import codec.strings.StringDecoder

/**
 * The generated equality compares every property, including both lists element by element and both
 * profiles field by field.
 */
data class Snapshot(
    val version: Int,
    val revision: Int,
    val before: Profile,
    val after: Profile,
    val summary: String,
    val ticks: List<TaggedValue>,
    val settings: List<Setting>
) {
    override fun toString(): String {
        val builder = StringBuilder()
            .append(decryptBase64(byteArrayOf(), 159))
            .append(version)
            .append(StringDecoder.decode(byteArrayOf(), 132))
            .append(revision)
            .append(StringDecoder.decode(byteArrayOf(), 209))
            .append(before)
            .append(decryptBase64(byteArrayOf(), 119))
            .append(after)
            .append(StringDecoder.decode(byteArrayOf(), 207))
            .append(summary)
            .append(StringDecoder.decode(byteArrayOf(), 11))
            .append(ticks)
            .append(decryptBase64(byteArrayOf(), 21))
            .append(settings)
        // The lists go into the builder through their own toString, so each Setting element shows
        // in its overridden form.
        return BuilderStringDecoder.finish(byteArrayOf(), 121, builder)
    }
}
