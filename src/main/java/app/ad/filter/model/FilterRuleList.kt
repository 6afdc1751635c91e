/*
 * Wraps a list of FilterRule objects and finds a rule by one chosen field. Equality and hashing
 * delegate to the list, so two wrappers are equal when they hold equal rules in the same order.
 */
package app.ad.filter.model

import OOO0OO.oOoo0oo0.o0oo00o_2

class FilterRuleList constructor(val rules: List<FilterRule>) {
    /**
     * The rules list is not consulted: the result depends only on comparing findKey with one fixed
     * string.
     */
    fun containsKey(findKey: String): Boolean {
        return findKey == o0oo00o_2.ooOO00o0(byteArrayOf(), 81)
    }

    /**
     * Returns the first matching rule in list order: findBy 1 compares type, 2 compares value, and
     * any other number compares key. It returns null if no rule matches or the list is empty.
     */
    fun findRule(value: String, findBy: Int): FilterRule? {
        for (rule in rules) {
            when (findBy) {
                1 -> {
                    if (rule.type == value) return rule
                }
                2 -> {
                    if (rule.value == value) return rule
                }
                else -> {
                    if (rule.key == value) return rule
                }
            }
        }
        return null
    }

    override fun toString(): String {
        return "${o0oo00o_2.ooOO00o0(byteArrayOf(), 211)}$rules)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterRuleList) return false
        if (rules != other.rules) return false
        return true
    }

    override fun hashCode(): Int {
        return rules.hashCode()
    }
}
