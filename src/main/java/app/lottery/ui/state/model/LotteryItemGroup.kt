/*
 * Gson model for a group of lottery tickets: two counters read from aos and acs, and an optional
 * ticket list from data. Equals and hashCode cover all three fields, so two groups match only when
 * both counters and the lists agree.
 */
package app.lottery.ui.state.model

import com.codec.builder.strings.BuilderStringDecoder
import com.codec.plain.strings.StringDecoder
import com.google.gson.annotations.SerializedName

class LotteryItemGroup {

    @SerializedName("aos")
    private val adOneStot: Int = 0

    @SerializedName("acs")
    private val adCardStot: Int = 0

    @SerializedName("data")
    val items: List<LotteryTicketKey>? = null

    // 重写 equals 方法来比较两个对象是否相等
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LotteryItemGroup) return false

        return adOneStot == other.adOneStot &&
                adCardStot == other.adCardStot &&
                items == other.items
    }

    override fun hashCode(): Int {
        var result = adOneStot
        result = 31 * result + adCardStot
        // A null list adds 0 here while an empty list adds 1, so the two hash differently, which
        // matches equals also treating them as unequal.
        result = 31 * result + (items?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 45)).append(adOneStot)
            .append(StringDecoder.decode(byteArrayOf(), 37)).append(adCardStot)
            .append(StringDecoder.decode(byteArrayOf(), 248)).append(items)
        return BuilderStringDecoder.completeWith(byteArrayOf(), 174, builder)
    }

    companion object
}
