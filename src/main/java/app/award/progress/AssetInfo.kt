/*
 * Holds four nullable, mutable fields with value equality and a text form. equals and hashCode
 * read only these four fields, never the Stopwatch base. Because the fields are var, changing one
 * after the object is stored as a hash key changes its hash.
 */
package app.award.progress

import app.crypto.builder.BuilderStringDecoder
import app.crypto.text.TextDecoder
import app.json.codec.Stopwatch
import support.text.StringDecoder

data class AssetInfo(
    var title: String?,
    var subtitle: String?,
    var caption: String?,
    var count: Int?
): Stopwatch() {

    override fun equals(other: Any?): Boolean {
        // The same instance short-cuts to true. Otherwise == on each nullable field counts two
        // nulls as equal.
        return this === other || (other is AssetInfo) && (
                    title == other.title &&
                    subtitle == other.subtitle &&
                    caption == other.caption &&
                    count == other.count
            )
    }

    override fun hashCode(): Int {
        // Each null field adds 0, so all fields null with count 2 gives 31*(31*(31*0+0)+0)+2 = 2.
        var result = title?.hashCode() ?: 0
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (caption?.hashCode() ?: 0)
        result = 31 * result + (count?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Each field follows a label from a decoder; the whole builder then goes through
        // BuilderStringDecoder, and its result is what toString returns.
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 121)).append(title)
            .append(StringDecoder.decode(byteArrayOf(), 184)).append(subtitle)
            .append(TextDecoder.decode(byteArrayOf(), 161)).append(caption)
            .append(StringDecoder.decode(byteArrayOf(), 207))
            .append(count)
        return BuilderStringDecoder.decode(byteArrayOf(), 106, builder)
    }
}
