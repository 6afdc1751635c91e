/*
 * Holds one filter rule as three strings, and compares and hashes rules by content so that they
 * can serve as list or hash keys.
 */
package app.ad.filter.model

import OOO0OO.oOoo0oo0.o0oo00o_2
import app.util.codec.decryptBase64

/**
 * 过滤规则
 * [key] 规则的键
 * [type] 规则的类型
 * [value] 规则值
 */
class FilterRule(
        val key: String,
        val type: String,
        val value: String
) {
    /**
     * The text starts with a decoded prefix, puts decoded separators between key, type and value,
     * and ends with a closing parenthesis.
     */
    override fun toString(): String {
        val sb = StringBuilder(decryptBase64(byteArrayOf(), 11))
        sb.append(key).append(o0oo00o_2.ooOO00o0(byteArrayOf(), 98)).append(type)
                .append(decryptBase64(byteArrayOf(), 253)).append(value)
        return sb.append(")").toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterRule) return false
        if (key != other.key) return false
        if (type != other.type) return false
        if (value != other.value) return false
        return true
    }

    /**
     * Hashes key, type and value in that order with the 31 multiplier, matching equals so equal
     * rules hash alike.
     */
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }
}
