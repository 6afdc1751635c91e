/*
 * Describes a stored media entry by title, position, flags, path, label, timing, size, type and
 * extra references, with value-based equality over all twelve properties. The text form covers
 * only a subset of them, while equals and hashCode both use every field, so two items can print
 * alike yet differ.
 */
package app.catalog.model

import android.net.Uri
import app.model.DataItem
import app.util.codec.decryptBase64
import common.text.StringDecoder

class MediaItem(
    var title : String = "",
    var position : Int = 0,
    var flags : Int = 0,
    var path : String = "",
    var label : String = "",
    var startTime : Long = 0,
    var sizeBytes : Long = 0,
    var mimeType : String = "",
    var extras : DataItem? = null,
    var priority : Int = -1,
    var uri : Uri? = null,
    var checksum : String = ""
) {
    // startTime is not part of the text form
    override fun toString() = StringDecoder.decode(byteArrayOf(), 87) + title +
            StringDecoder.decode(byteArrayOf(), 27) + position +
            decryptBase64(byteArrayOf(), 84) + flags +
            decryptBase64(byteArrayOf(), 14) + path +
            decryptBase64(byteArrayOf(), 102) + label +
            StringDecoder.decode(byteArrayOf(), 212) + sizeBytes +
            decryptBase64(byteArrayOf(), 46) + mimeType

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaItem) return false

        if (title != other.title) return false
        if (position != other.position) return false
        if (flags != other.flags) return false
        if (path != other.path) return false
        if (label != other.label) return false
        if (startTime != other.startTime) return false
        if (sizeBytes != other.sizeBytes) return false
        if (mimeType != other.mimeType) return false
        // extras and uri compare through their own equals. A null on both sides counts as equal,
        // and a null on one side does not.
        if (extras != other.extras) return false
        if (priority != other.priority) return false
        if (uri != other.uri) return false
        if (checksum != other.checksum) return false

        return true
    }

    /**
     * Each step multiplies the running total by 31 before adding the next field, which keeps it
     * consistent with equals. The Long fields contribute through Long.hashCode, which folds the
     * upper and lower 32 bits together.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + position
        result = 31 * result + flags
        result = 31 * result + path.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + sizeBytes.hashCode()
        result = 31 * result + mimeType.hashCode()
        result = 31 * result + (extras?.hashCode() ?: 0)
        result = 31 * result + priority
        result = 31 * result + (uri?.hashCode() ?: 0)
        result = 31 * result + checksum.hashCode()
        return result
    }
}
