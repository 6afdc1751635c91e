/*
 * Loader that fills a request from the shared ad cache instead of a network load. load starts a
 * timer and queues the loader with the load manager. When status ordinal 4 arrives, onStatus runs
 * the cache lookup, which reports LOAD_END to the listener and releases the loader. Other statuses
 * go straight to the listener, and ordinals 8 to 11 release the loader first.
 */
package ad.cache.entry

import ad.config.CacheSettings
import ad.config.model.AdResult
import app.ad.filter.model.AdRequest
import app.ad.filter.model.FilterRule
import app.ad.common.base.logging.debug
import app.catalog.model.Action
import app.ad.loader.impl.AbstractAdLoader
import app.ad.loader2.AdLoadManager
import app.strings.builder.core.BuilderStringDecoder
import com.vellafen.apiimpl.ad.entity.AdStatus
import util.text.StringDecoder

class CachedAdEntry(val owner: AdRequest, val request: FilterRule, val listener: Action<AdResult<AdRequest>>?) :
    AbstractAdLoader(owner, request) {
    /**
     * Log tag made of a decoded prefix, then request.key, then a closing bracket.
     */
    val tag = BuilderStringDecoder.appendWithChar(
        StringBuilder().append(StringDecoder.decode(byteArrayOf(), 94)),
        request.key,
        ']'
    )
    /**
     * Looks in the cache only if no ad is loaded yet. On a miss it builds a reason from
     * request.key and marks the lookup as missed; an ad that was already loaded counts as a hit.
     */
    private fun loadCache() {
        var cacheHit = true
        var reason = ""

        if (loadedAd == null) {
            AdCache.instance.acquire(request)?.let {
                loadedAd = it
            } ?: run {
                reason = BuilderStringDecoder.appendWithChar(
                    StringBuilder().append(StringDecoder.decode(byteArrayOf(), 253)),
                    request.key,
                    ']'
                )
                cacheHit = false
            }
        }
        val builder = StringBuilder()
        BuilderStringDecoder.decodeAppendBoolean(byteArrayOf(), 25, builder, cacheHit)
        CacheSettings.debug(
            tag,
            builder.append(StringDecoder.decode(byteArrayOf(), 88)).append(reason).toString()
        )
        // LOAD_END is reported on both hit and miss: reason is empty on a hit and holds the miss
        // text otherwise. The loader is released straight after.
        AdStatus.LOAD_END.toApiStatus()?.let {
            listener?.accept(AdResult(owner, it, reason))
        }
        release()
    }

    override fun onStatus(status: AdStatus, message: String) {
        // 按枚举序号分发状态
        when (status.ordinal) {
            8, 9, 10, 11 -> {
                release()
            }
            4 -> {
                loadCache()
                return
            }
            else -> {

            }
        }
        status.toApiStatus()?.let {
            listener?.accept(AdResult(owner, it, message))
        }
    }

    override val adConfig: AdRequest get() = owner

    override val timeout: Int get() = owner.retries

    override val retryCount: Int get() = owner.priority

    override val placement: FilterRule get() = request

    override fun release() {
        super.release()
    }

    override fun load() {
        // 6 * 10000L is 60,000; the timer is started before the loader is handed to the load
        // manager.
        startTimer(6 * 10000L)
        AdLoadManager.getInstance().enqueue(this)
    }
}
