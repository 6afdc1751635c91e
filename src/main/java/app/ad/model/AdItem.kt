/*
 * Carries one ad's display fields, all nullable, and builds its string form by alternating label
 * pieces with the field values.
 */
package app.ad.model

import OOO0OO.oOoo0oo0.o0oo00o_2
import app.codec.builder.BuilderStringDecoder
import app.codec.text.TextDecoder

/**
 * Only id, note and extra have defaults, so every other field must be passed; caption and note are
 * var and may change after construction.
 */
data class AdItem(
    val id: Long?= 0,
    val title: String?,
    val url: String?,
    val width: Int?,
    val height: Int?,
    val format: String?,
    var caption:String?,
    var note: String? = o0oo00o_2.ooOO00o0(byteArrayOf(), 18),
    val level: Int?,
    val extra:String? = ""
) {
    // 字段标签为加密字符串，运行时解码
    override fun toString(): String {
        // Append order fixes the output order, and a null field is appended as the text null.
        val builder = StringBuilder()
            .append(TextDecoder.decode(byteArrayOf(), 81)).append(id)
            .append(TextDecoder.decode(byteArrayOf(), 207)).append(title)
            .append(o0oo00o_2.ooOO00o0(byteArrayOf(), 89)).append(url)
            .append(TextDecoder.decode(byteArrayOf(), 163)).append(width)
            .append(o0oo00o_2.ooOO00o0(byteArrayOf(), 154))
            .append(height).append(o0oo00o_2.ooOO00o0(byteArrayOf(), 34)).append(format)
            .append(TextDecoder.decode(byteArrayOf(), 10)).append(caption)
            .append(TextDecoder.decode(byteArrayOf(), 83)).append(note)
            .append(TextDecoder.decode(byteArrayOf(), 156)).append(level)
            .append(TextDecoder.decode(byteArrayOf(), 151)).append(extra)
        // The builder is passed through one more decode step, and that result, not the raw builder
        // text, is what toString returns.
        return BuilderStringDecoder.decode(byteArrayOf(), 252, builder)
    }
}
