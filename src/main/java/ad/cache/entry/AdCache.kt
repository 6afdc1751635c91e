/*
 * Keeps a per-placement list of native ad entries, keyed by the filter's value, and decides how
 * many ads a filter can use and which one to hand out. countAvailable purges closed entries and
 * adds one more if the ad manager reports the filter's key as ready. acquire first offers the
 * highest-ecpm unlocked cached entry, then falls back to a ready param from the ad manager, which
 * it wraps and stores. All callers share the one map held by the lazily created instance.
 */
package ad.cache.entry

import ad.config.CacheSettings
import app.ad.filter.model.FilterRule
import app.ad.common.base.logging.debug
import ad.events.NativeAdImpl
import app.ad.config.helper.AdSourceHelper
import ad.listener.AdManagerHelper
import app.strings.builder.core.BuilderStringDecoder
import app.util.codec.ByteStringDecoder
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.ad.common.ADParam
import util.text.StringDecoder

class AdCache {

    companion object {
        /**
         * Created on first access to instance, so every caller reads and writes the same
         * entriesByPlacement map.
         */
        val instance by lazy {
            AdCache()
        }

        init {
            StringDecoder.decode(byteArrayOf(), 216)
        }
    }

    /**
     * placement -> List<NativeAdImpl>
     */
    val entriesByPlacement: MutableMap<String, MutableList<NativeAdImpl>> = mutableMapOf()
    /**
     * Returns 1 if the ad manager reports filter.key ready (else 0), plus the unlocked cached
     * entries for placement filter.value after the purge. For example, a ready internal ad and two
     * unlocked entries give 3; a placement with no list contributes 0.
     */
    fun countAvailable(filter: FilterRule): Int {
        val isInternalReady = if (AdManagerHelper.getInstance()
                .isADReady(filter.key)
        ) {
            1
        } else {
            0
        }
        // 先执行清理
        val placement = filter.value
        entriesByPlacement[placement]?.let { entries ->
            val iterator = entries.iterator()
            // Removal goes through the iterator so the list can shrink during the loop; each
            // closed entry is released before it is dropped, so it is no longer counted or
            // returned.
            while (iterator.hasNext()) {
                val entry = iterator.next()
                if (entry.adParam.status == ADParam.ADItemStaus_Closed) {
                    val logTag = StringDecoder.decode(byteArrayOf(), 255)
                    val builder = StringBuilder()
                    BuilderStringDecoder.decodeAppendString(byteArrayOf(), 56, builder, placement)
                    CacheSettings.debug(
                        logTag,
                        builder.append(ByteStringDecoder.decode(byteArrayOf(), 200)).append(entry.ecpm).toString()
                    )
                    entry.release()
                    iterator.remove()
                }
            }
        }

        // 获取清理后的活动条目数量
        val entries = getActiveEntries(placement)
        val size = entries?.size  ?: 0

        val logTag = StringDecoder.decode(byteArrayOf(), 49)
        val builder = StringBuilder()
        BuilderStringDecoder.decodeAppendInt(byteArrayOf(), 87, builder, isInternalReady)
        CacheSettings.debug(
            logTag,
            builder.append(ByteStringDecoder.decode(byteArrayOf(), 137)).append(size).toString()
        )
        return isInternalReady + size
    }

    /**
     * Cached entries are considered only when caching is enabled for filter.type; maxByOrNull
     * picks the highest ecpm and keeps the first of equal values. Closed entries are purged only
     * by countAvailable, so calling that first keeps them out of the choice.
     */
    fun acquire(filter: FilterRule): NativeAdImpl? {
        val isCacheEnabled = AdSourceHelper.isAdCached(filter.type)
        val selected = if (isCacheEnabled) {
            // 获取所有可用条目
            val entries = getActiveEntries(filter.value)
            // 选择最佳候选
            entries?.maxByOrNull { it.ecpm }
        } else null

        if (selected != null) {
            return selected
        }

        val newParam = AdManagerHelper.getInstance().getReadyParam(filter.key)
        CacheSettings.debug(
            StringDecoder.decode(byteArrayOf(), 61),
            StringDecoder.decode(byteArrayOf(), 90) + newParam
        )
        // A fresh entry is stored in the cache even when caching is disabled, but the SHOW_SUCCESS
        // status update happens only when it is enabled.
        newParam?.let { param ->
            if (isCacheEnabled) {
                AdSourceHelper.updateAdStatus(param, AdStatus.SHOW_SUCCESS)
            }
            val entry = NativeAdImpl(filter, param)
            addEntry(filter.value, entry)
            return entry
        }

        return null
    }

    /**
     * Returns null when the placement has never had an entry. Otherwise it returns a new filtered
     * list, so callers cannot change the cache through it; entries whose lockStatus is 1 are left
     * out.
     */
    fun getActiveEntries(placement: String): List<NativeAdImpl>? {
        val entries = entriesByPlacement[placement] ?: return null
        return entries.filter { it.adParam.lockStatus != 1 }
    }

    /**
     * Carries the same purge of closed entries as countAvailable.
     */
    fun hasAvailable(filter: FilterRule): Boolean {
        return countAvailable(filter) > 0
    }

    /**
     * Creates the placement's list on first add and does not check for duplicates, so the same
     * entry added twice is counted twice.
     */
    fun addEntry(placement: String, entry: NativeAdImpl) {
        entriesByPlacement.getOrPut(placement) { mutableListOf() }.add(entry)
    }


}
