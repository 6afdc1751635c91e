/*
 * Award settings, an amount defaulting to 50 and an enabled flag, built on Stopwatch;
 * AwardViewModel loads one from stored JSON.
 */
package app.award.model

import OOO0OO.oOoo0oo0.o0oo00o_2
import app.json.codec.Stopwatch
import app.util.codec.decryptBase64
import app.util.text.BuilderStringDecoder

class AwardState(
    var amount: Int = 50,
    var enabled: Boolean = true
) : Stopwatch() {
    /**
     * Restores amount to 50 after the base reset, while enabled keeps its current value.
     */
    override fun reset() {
        super.reset()
        amount = 50
    }

    /**
     * Stopwatch state is ignored here: equal amount and enabled mean equal objects.
     */
    override fun equals(other: Any?): Boolean {
        // 1. 检查是否是同一个对象的引用
        if (this === other) return true
        // 2. 检查 other 是否是 AwardState 类型
        if (other !is AwardState) return false
        // 3. 比较关键字段
        return this.amount == other.amount && this.enabled == other.enabled
    }

    /**
     * Uses the same two fields as equals; for example, amount 50 and enabled true give 31*50+1 =
     * 1551.
     */
    override fun hashCode(): Int {
        var result = amount
        result = 31 * result + (if (enabled) 1 else 0)
        return result
    }


    override fun toString(): String {
        val builder = StringBuilder()
            .append(decryptBase64(byteArrayOf(), 17)).append(amount)
            .append(o0oo00o_2.ooOO00o0(byteArrayOf(), 146))
            .append(enabled)
        return BuilderStringDecoder.decodeAndBuild(byteArrayOf(), 42, builder)
    }
}
