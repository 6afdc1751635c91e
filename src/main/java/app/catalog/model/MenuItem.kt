/*
 * Models a menu entry with a type, title, subtitle, icon, weight, optional badge, child media
 * items and depth, compared by value across all eight properties. The text form shows the number
 * of children rather than their contents.
 */
package app.catalog.model

import android.graphics.drawable.Drawable
import app.util.codec.decryptBase64
import common.text.StringDecoder

class MenuItem(
    var type : Int? = 1,
    var title : String = "",
    var subtitle : String = "",
    var icon: Drawable? = null,
    var weight : Long = 0,
    var badge : Sentinel? = null,
    var children : List<MediaItem>? = null,
    var depth : Int = -1
) {
    /**
     * children?.size yields null for a missing list, so the text then ends in null instead of a
     * count.
     */
    override fun toString(): String =
        StringDecoder.decode(byteArrayOf(), 122) + type +
                decryptBase64(byteArrayOf(), 13) + title +
                decryptBase64(byteArrayOf(), 22) + subtitle +
                decryptBase64(byteArrayOf(), 231) + weight +
                decryptBase64(byteArrayOf(), 221) + children?.size

    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj !is MenuItem) return false

        if (type != obj.type) return false
        if (title != obj.title) return false
        if (subtitle != obj.subtitle) return false
        if (icon != obj.icon) return false
        if (weight != obj.weight) return false
        // Sentinel keeps identity equality, so badges match only when both refer to the same
        // object or both are null.
        if (badge != obj.badge) return false
        // Lists compare element by element through MediaItem.equals, so order and every child
        // field matter.
        if (children != obj.children) return false
        if (depth != obj.depth) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + weight.hashCode()
        result = 31 * result + (badge?.hashCode() ?: 0)
        result = 31 * result + (children?.hashCode() ?: 0)
        result = 31 * result + depth
        return result
    }
}
