/*
 * Gson model for a single lottery ticket entry with type, name, amount and a private version, read
 * from keys t, n, a and v. Type defaults to -1 and amount to 0 when the key is absent. Equality
 * and hashing compare all four fields.
 */
package app.lottery.ui.state.model

import OOO0OO.oOoo0oo0.o0oo00o_2
import com.codec.builder.strings.BuilderStringDecoder
import com.codec.plain.strings.StringDecoder
import com.google.gson.annotations.SerializedName

class LotteryTicketKey {

    @SerializedName("t")
    val type: Int = -1

    @SerializedName("n")
    val name: String? = null

    @SerializedName("a")
    val amount: Int = 0

    @SerializedName("v")
    private val version: Int = 0

    override fun equals(other: Any?): Boolean {
        // 比较两个对象是否相等
        if (this === other) return true
        if (other !is LotteryTicketKey) return false

        return type == other.type && name == other.name && amount == other.amount && version == other.version
    }

    override fun hashCode(): Int {
        // Worked hash: type 1, null name, amount 2, version 0 gives ((1*31+0)*31+2)*31+0 = 963*31
        // = 29853.
        var result = type
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + amount
        result = 31 * result + version
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(o0oo00o_2.ooOO00o0(byteArrayOf(), 255)).append(type)
            .append(o0oo00o_2.ooOO00o0(byteArrayOf(), 234)).append(name)
            .append(StringDecoder.decode(byteArrayOf(), 101)).append(amount)
            .append(o0oo00o_2.ooOO00o0(byteArrayOf(), 26)).append(version)
        return BuilderStringDecoder.finishWith(byteArrayOf(109), 68, builder)
    }
}
