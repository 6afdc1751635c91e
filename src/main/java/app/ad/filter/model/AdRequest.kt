/*
 * Holds the data for one ad request: a name plus an optional lifecycle owner, banner creator,
 * timestamp and count given at construction, and mutable source, retries, priority, flags, parent
 * and extras. Equality and hashing use only the five constructor values, so the later fields can
 * change without affecting how a request compares.
 */
package app.ad.filter.model

import androidx.lifecycle.LifecycleOwner
import OOO0OO.oOoo0oo0.o0oo00o_2
import app.ui.banner.view.BannerCreator
import app.util.codec.decryptBase64
import com.vellafen.api.biz.ad.entity.ad.AdSource

/**
 * 广告请求数据
 */
class AdRequest(
        val name: String,
        var loader: LifecycleOwner? = null,
        var owner: BannerCreator? = null,
        var timestamp: Long = 0L,
        var count: Int = 0
) {

    /**
     * 广告来源
     */
    var source = AdSource.UNKNOWN

    var retries = 0
    var priority = 0

    /**
     * 属性标识
     */
    var flags = 0

    var parent: BannerCreator? = null

    // created on first use
    var extras: HashMap<String, String>? = null
    /**
     * The first call creates the extras map, so extras stays null until then; each call writes two
     * entries, storing key under one fixed decoded name and value under another.
     */
    fun putExtra(key: String, value: String) {
        if (extras == null) {
            extras = HashMap()
        }
        extras?.put(decryptBase64(byteArrayOf(), 234), key)
        extras?.put(decryptBase64(byteArrayOf(), 39), value)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdRequest) return false
        if (name != other.name) return false
        if (loader != other.loader) return false
        if (owner != other.owner) return false
        if (timestamp != other.timestamp) return false
        if (count != other.count) return false
        return true
    }

    /**
     * Combines the same five values as equals with the usual 31 multiplier, counting a null loader
     * or owner as 0, so equal requests always hash alike.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + (loader?.hashCode() ?: 0)
        result = 31 * result + (owner?.hashCode() ?: 0)
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + count
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder(o0oo00o_2.ooOO00o0(byteArrayOf(), 234))
        // Prints only whether loader and owner are set, not their contents.
        sb.append(name).append(decryptBase64(byteArrayOf(), 201)).append(loader != null)
        sb.append(o0oo00o_2.ooOO00o0(byteArrayOf(), 244)).append(owner != null)
        sb.append(o0oo00o_2.ooOO00o0(byteArrayOf(), 92)).append(timestamp)
        sb.append(decryptBase64(byteArrayOf(), 85)).append(count)
        sb.append(o0oo00o_2.ooOO00o0(byteArrayOf(), 202)).append(source)
        sb.append(o0oo00o_2.ooOO00o0(byteArrayOf(), 118)).append(flags)
        return sb.append(")").toString()
    }
}
