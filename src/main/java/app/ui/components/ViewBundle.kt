/*
 * Groups a key, an anchor view and two ordered lists of views. It is the element type of
 * SessionInfo.cacheKey's GalleryViewModel. Equality and hashCode both cover all four fields, so
 * equal bundles always hash alike.
 */
package app.ui.components

import android.view.View
import app.util.core.codec.text.StringCipher
import runtime.strings.StringDecoder

class ViewBundle(
    val key : String,
    val anchor : View,
    val primaryViews : List<View>,
    val secondaryViews : List<View>) {
   override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewBundle) return false
        if (key != other.key) return false
        // The anchor is compared with View.equals.
        if (anchor != other.anchor) return false
        // Lists are equal only when they have the same size and matching elements at each
        // position, so the same views in a different order make bundles unequal.
        if (primaryViews != other.primaryViews) return false
        if (secondaryViews != other.secondaryViews) return false
        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + anchor.hashCode()
        result = 31 * result + primaryViews.hashCode()
        result = 31 * result + secondaryViews.hashCode()
        return result
    }

    override fun toString(): String {
        return StringCipher.decryptBase64(byteArrayOf(), 39) + key +
                StringDecoder.decode(byteArrayOf(), 92) + anchor +
                StringDecoder.decode(byteArrayOf(), 207) + primaryViews +
                StringDecoder.decode(byteArrayOf(), 226) + secondaryViews + ")"
    }
}
