/*
 * Pairs a name with optional left and right banner creators, plus a mutable extra slot.
 */
package app.news.model

import app.ui.banner.api.HostSlot
import app.ui.banner.view.BannerCreator
import app.util.codec.text.impl.TextCipher
import lib.strings.StringDecoder

class NewsSlot(
    val name: String,
    val left: BannerCreator?,
    val right: BannerCreator?
) {
    /**
     * extra is left out of equals, hashCode and toString, so two slots that differ only here
     * compare equal.
     */
    var extra: HostSlot? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewsSlot) return false
        if (name != other.name) return false
        if (left != other.left) return false
        if (right != other.right) return false
        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // A null creator adds 0, which matches equals, where two nulls count as equal.
        result = 31 * result + (left?.hashCode() ?: 0)
        result = 31 * result + (right?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 113) + name + TextCipher.decrypt(byteArrayOf(), 69) + left +
            TextCipher.decrypt(byteArrayOf(), 133) + right + ")"
    }
}
