/*
 * Carries an optional label and detail, a code that defaults to 0 and a flag that defaults to
 * false, with a custom text form.
 */
package app.profile.detail

import app.util.codec.Base64DecryptKt
import app.util.text.BuilderStringDecoder
import common.strings.StringDecoder

/**
 * Class with nullable properties
 */
data class TaggedValue(
    var label: String?,
    var code: Int? = 0,
    var enabled: Boolean = false,
    var detail: String? = null
) {
    /**
     * A null label, code or detail is appended by StringBuilder as the text null rather than
     * skipped.
     */
    override fun toString(): String {
        val builder = StringBuilder().apply {
            append(Base64DecryptKt.decrypt(byteArrayOf(), 39))
            append(label)
            append(Base64DecryptKt.decrypt(byteArrayOf(), 15))
            append(code)
            append(StringDecoder.decode(byteArrayOf(), 16))
            append(enabled)
            append(Base64DecryptKt.decrypt(byteArrayOf(), 115))
            append(detail)
        }
        // BuilderStringDecoder completes the builder and returns the final string.
        return BuilderStringDecoder.completeAndBuild(byteArrayOf(-109), 186, builder)
    }
}
