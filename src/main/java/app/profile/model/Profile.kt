/*
 * Describes a profile by a numeric id and six text fields, of which only note may be null.
 */
package app.profile.model

import app.util.codec.decryptBase64
import app.util.text.BuilderStringDecoder
import codec.strings.StringDecoder

/**
 * All seven properties feed the generated equals and hashCode, so two profiles that differ only in
 * note are unequal.
 */
data class Profile(
    val id: Long,
    val label: String,
    val owner: String,
    val region: String,
    val code: String,
    val tag: String,
    val note: String?
) {
    override fun toString(): String {
        val builder = StringBuilder()
            .append(decryptBase64(byteArrayOf(), 134))
            .append(id)
            .append(decryptBase64(byteArrayOf(), 156))
            .append(label)
            .append(StringDecoder.decode(byteArrayOf(), 78))
            .append(owner)
            .append(decryptBase64(byteArrayOf(), 112))
            .append(region)
            .append(decryptBase64(byteArrayOf(), 197))
            .append(code)
            .append(decryptBase64(byteArrayOf(), 229))
            .append(tag)
            .append(decryptBase64(byteArrayOf(), 59))
            .append(note)
        // A null note reaches the builder as the four characters null, because StringBuilder
        // appends a null String that way.
        return BuilderStringDecoder.finish(byteArrayOf(), 101, builder)
    }
}
