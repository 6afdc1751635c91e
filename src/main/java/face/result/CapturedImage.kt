/*
 * Holds a captured bitmap with its path and timestamp, two mutable flags for flipping and
 * cropping, and an optional nested Frame result that pairs a validity flag with an optional
 * bitmap. Both classes implement equality and hashing by hand over every constructor property, and
 * Frame's equality feeds into CapturedImage's through the result field. Because flipped, cropped
 * and result are var, changing them changes the hash, so an instance used as a hash key must not
 * be mutated afterwards.
 */
package face.result

import android.graphics.Bitmap
import app.strings.builder.core.StringBuilderDecoder
import app.strings.codec.core.impl.ByteDecoder
import lib.strings.StringDecoder

class CapturedImage(
    val bitmap: Bitmap,
    val path: String,
    val timestamp: Long,
    var flipped: Boolean = false,
    var cropped: Boolean = false,
    var result : Frame ? = null
) {

    class Frame(
        val valid: Boolean,
        val image: Bitmap?
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Frame) return false

            if (valid != other.valid) return false
            // Images are compared with Bitmap's own equals; two null images count as equal.
            if (image != other.image) return false

            return true
        }

        override fun hashCode(): Int {
            var result = if (valid) 1 else 0
            // For valid true and a null image this gives 31 * 1 + 0 = 31.
            result = 31 * result + (image?.hashCode() ?: 0)
            return result
        }

        // Field labels are kept encoded and decoded at runtime.
        override fun toString(): String {
            // A label segment goes before each value, so the order of appends fixes the order of
            // fields in the output.
            val builder = StringBuilder()
                .append(ByteDecoder.decode(byteArrayOf(), 178)).append(valid)
                .append(StringDecoder.decode(byteArrayOf(), 101))
                .append(image)
            return StringBuilderDecoder.finishAlt(byteArrayOf(97), 72, builder)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CapturedImage) return false

        if (bitmap != other.bitmap) return false
        if (path != other.path) return false
        if (timestamp != other.timestamp) return false
        if (flipped != other.flipped) return false
        if (cropped != other.cropped) return false
        // Delegates to Frame.equals, and two null results count as equal.
        if (result != other.result) return false

        return true
    }

    override fun hashCode(): Int {
        var result1 = bitmap.hashCode()
        result1 = 31 * result1 + path.hashCode()
        // Long.hashCode folds the 64-bit timestamp into an Int before it is mixed in.
        result1 = 31 * result1 + timestamp.hashCode()
        result1 = 31 * result1 + (if (flipped) 1 else 0)
        result1 = 31 * result1 + (if (cropped) 1 else 0)
        // A null result adds 0, so it hashes like a Frame whose own hash is 0.
        result1 = 31 * result1 + (result?.hashCode() ?: 0)
        return result1
    }

    // Field labels are kept encoded and decoded at runtime.
    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 165))
            .append(bitmap).append(StringDecoder.decode(byteArrayOf(), 88))
            .append(path)
            .append(ByteDecoder.decode(byteArrayOf(), 152)).append(timestamp)
            .append(StringDecoder.decode(byteArrayOf(), 132))
            .append(flipped).append(StringDecoder.decode(byteArrayOf(), 58))
            .append(cropped).append(StringDecoder.decode(byteArrayOf(), 126))
            .append(result)
        // The final call takes the whole builder and returns the finished string.
        return StringBuilderDecoder.finish(byteArrayOf(), 23, builder)
    }

}
