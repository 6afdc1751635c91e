/*
 * Answers the CacheResolver calls from the ad config and ad cache. resolve loads an ad for a
 * request into a new container on the host and returns a slot that can close it. contains reports
 * whether a cached ad is ready and starts a preload when none is. lookupIndex counts the cached
 * ads. Every outcome, including an unknown key, reaches the gallery as an AdResult.
 */
package app.core.feature.lifecycle

import ad.cache.entry.AdCache
import ad.cache.entry.CachedAdEntry
import ad.config.AdConfig
import ad.config.CacheResolver
import ad.config.model.AdResult
import ad.events.AdContainer
import ad.listener.AdManagerHelper
import app.ad.common.callback.BiCallback
import app.ad.filter.model.AdRequest
import app.ad.filter.model.FilterRule
import app.ad.loader.impl.AdLoader
import app.catalog.model.Action
import app.ui.banner.api.BannerHost
import app.ui.banner.api.HostSlot
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vellafen.api.biz.ad.entity.ad.AdStatus as ApiStatus

/**
 * 广告加载器: 按配置的广告位加载原生广告, 放进宿主容器, 并把状态交给调用方
 */
class LifecycleLoader : CacheResolver {

    override fun resolve(
        request: AdRequest,
        parent: BannerHost,
        gallery: Action<AdResult<AdRequest>>
    ): HostSlot? {
        // findRule has already reported an unknown name as ERROR, so null is returned and no
        // loader is made.
        val rule = findRule(request.name, gallery) ?: return null
        val container = AdContainer().apply { host = parent }
        // The callback reads loader, so it relies on AdLoader not invoking it while it is still
        // being constructed.
        lateinit var loader: AdLoader
        loader = AdLoader(request, rule, BiCallback { status, message ->
            var result = status
            var reason = message
            // On success the ad's view is built, bound and added. A missing ad or any thrown
            // exception turns the result into ERROR, with the exception message as reason, or an
            // empty string.
            if (status == AdStatus.LOAD_SUCCESS) {
                val ad = loader.loadedAd
                try {
                    if (ad == null) throw IllegalStateException(rule.key)
                    val view = ad.createView(request, container, loader)
                    AdManagerHelper.getInstance().bind(ad.adParam, loader)
                    container.addADView(view, rule.key)
                } catch (e: Exception) {
                    result = AdStatus.ERROR
                    reason = e.message ?: ""
                }
            }
            // Only statuses that map to an API status reach the gallery; a null mapping is dropped
            // silently.
            result.toApiStatus()?.let { gallery.accept(AdResult(request, it, reason)) }
            // ERROR and CLOSE end this loader's use, so it is released; any other status keeps it
            // alive.
            if (result == AdStatus.ERROR || result == AdStatus.CLOSE) {
                loader.release()
            }
        })
        loader.load()
        return LoaderSlot(parent, loader)
    }

    override fun contains(key: String, gallery: Action<AdResult<AdRequest>>): Boolean {
        val rule = findRule(key, gallery) ?: return false
        if (AdCache.instance.hasAvailable(rule)) {
            return true
        }
        // 没有可用的广告: 预加载一个
        CachedAdEntry(AdRequest(key), rule, gallery).load()
        // Reports false even when a preload was just started, since that ad is not ready yet.
        return false
    }

    override fun lookupIndex(key: String): Int {
        // An unknown key counts as 0 and, unlike findRule, reports nothing to any gallery.
        val rule = AdConfig.instance.findAd(key) ?: return 0
        return AdCache.instance.countAvailable(rule)
    }

    private fun findRule(key: String, gallery: Action<AdResult<AdRequest>>): FilterRule? {
        val rule = AdConfig.instance.findAd(key)
        if (rule == null) {
            gallery.accept(AdResult(AdRequest(key), ApiStatus.ERROR, key))
        }
        return rule
    }

    /** 宿主中的一个广告; 关闭时广告报告关闭并释放 */
    private class LoaderSlot(val host: BannerHost, val loader: AdLoader) : HostSlot {
        /**
         * Compares by identity, so only the very host object passed to resolve matches.
         */
        override fun matches(host: BannerHost): Boolean = this.host === host

        override fun close() {
            val ad = loader.loadedAd
            // A loaded ad is marked closed instead of released here; with no ad yet, the loader is
            // released at once.
            if (ad != null) {
                ad.adParam.setStatusClosed()
            } else {
                loader.release()
            }
        }
    }
}
