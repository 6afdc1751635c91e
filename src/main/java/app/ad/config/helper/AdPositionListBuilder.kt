/*
 * Builds a FilterRuleList from an ad position list, making one rule per position from its key,
 * type and value, then logs how many rules were built.
 */
package app.ad.config.helper

import app.ad.filter.model.FilterRule
import app.ad.filter.model.FilterRuleList
import app.logging2.LogHelper2
import ad.config.CacheSettings
import app.util.codec.strings.impl.TextDecryptor
import com.vimedia.core.kinetic.config.ADConfig

internal class AdPositionListBuilder(private val positions: ADConfig.ADPositionList) {

    fun build(): FilterRuleList {
        val items = arrayListOf<FilterRule>()
        for (data in positions) {
            // A position missing any of o0000oO0_3, type or ooOoo0oo is skipped. For example,
            // three positions where one has a null type give two rules.
            val key = data.o0000oO0_3 ?: continue
            val type = data.type ?: continue
            val value = data.ooOoo0oo ?: continue
            items += FilterRule(key, type, value)
        }
        LogHelper2.info(CacheSettings, TextDecryptor.decrypt(byteArrayOf(), 103), TextDecryptor.decrypt(byteArrayOf(), 210) + items.size + "]")
        return FilterRuleList(items)
    }
}
