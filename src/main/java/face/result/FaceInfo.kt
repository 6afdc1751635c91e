/*
 * Describes a face by its FaceType, an index, a label and a tag, all read-only. Equality, hashing
 * and the string form are written by hand over all four properties, so two instances with equal
 * values are interchangeable as map keys.
 */
package face.result

import app.strings.builder.core.StringBuilderDecoder
import app.strings.codec.core.impl.ByteDecoder
import com.mc.cpyr.lib_camera.FaceType
import lib.strings.StringDecoder

class FaceInfo(
    val type : FaceType,
    val index : Int,
    val label: String,
    val tag : String
){

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FaceInfo) return false

        if (type != other.type) return false
        if (index != other.index) return false
        if (label != other.label) return false
        if (tag != other.tag) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        // The index is added as its plain Int value: with a type hash of h and an index of 2 the
        // running value becomes 31 * h + 2.
        result = 31 * result + index
        result = 31 * result + label.hashCode()
        result = 31 * result + tag.hashCode()
        return result
    }

    // Field labels are kept encoded and decoded at runtime.
    override fun toString(): String {
        // The output lists type, index, label and tag in that order, each after its own label
        // segment.
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 16)).append(type)
            .append(StringDecoder.decode(byteArrayOf(), 89)).append(index)
            .append(StringDecoder.decode(byteArrayOf(), 41)).append(label)
            .append(ByteDecoder.decode(byteArrayOf(), 15)).append(tag)
        return StringBuilderDecoder.finish(byteArrayOf(), 101, builder)
    }

}
