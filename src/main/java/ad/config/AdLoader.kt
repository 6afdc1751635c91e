/*
 * AdLoader is a single shared object that forwards ad cache checks and banner loads to a
 * CacheResolver kept in its ValueHolder value, and logs each call first. When no resolver is held,
 * contains and resolve send an ERROR AdResult to the consumer and return false or null, and
 * lookupIndex returns 0. The convenience methods build an AdRequest and then call resolve or
 * contains, so every load goes through the same logging and null check.
 */
package ad.config

import android.view.ViewGroup
import app.ui.banner.host.ViewGroupHost
import app.ui.banner.api.BannerHost
import app.ui.banner.api.HostSlot
import ad.config.model.AdResult
import app.ad.filter.model.AdRequest
import app.ui.banner.view.BannerCreator
import app.logging2.LogHelper2
import app.catalog.model.Action
import app.value.ValueHolder
import app.util.codec.text.cipher.decryptBase64
import androidx.lifecycle.LifecycleOwner
import base.text.StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * 代理 CacheResolver, 并在调用时记录日志
 */

class AdLoader private constructor() : ValueHolder<CacheResolver>(), CacheResolver {

    companion object {
        /** 获取单例实例（首次调用时加载广告加载器） */
        val instance by lazy {
            return@lazy AdLoader()
        }

        init {
            decryptBase64(byteArrayOf(), 73)
        }
    }

    override fun contains(definitionId: String, consumer: Action<AdResult<AdRequest>>): Boolean {
        LogHelper2.info(
            CacheSettings,
            StringDecoder.decode(byteArrayOf(), 45),
            StringDecoder.decode(byteArrayOf(), 71) + definitionId
        )
        // The value is read once into a local, so the null check and the delegated call use the
        // same resolver.
        val loader = value
        if (loader == null) {
            // Even without a resolver, the consumer gets a callback: an ERROR result for a fresh
            // request with this id.
            consumer.accept(
                AdResult(
                    AdRequest(definitionId),
                    AdStatus.ERROR,
                    decryptBase64(byteArrayOf(), 203)
                )
            )
            return false
        }
        return loader.contains(definitionId, consumer)
    }

    override fun lookupIndex(definitionId: String): Int {
        LogHelper2.info(
            CacheSettings,
            decryptBase64(byteArrayOf(), 64),
            StringDecoder.decode(byteArrayOf(), 68) + definitionId
        )
        // A missing resolver gives 0, which hasAd treats as no ad.
        return value?.lookupIndex(definitionId) ?: 0
    }

    override fun resolve(request: AdRequest, host: BannerHost, consumer: Action<AdResult<AdRequest>>): HostSlot? {
        LogHelper2.info(CacheSettings, decryptBase64(byteArrayOf(), 188), StringDecoder.decode(byteArrayOf(), 149) + request)
        val loader = value
        if (loader == null) {
            consumer.accept(AdResult(request, AdStatus.ERROR, StringDecoder.decode(byteArrayOf(), 52)))
            return null
        }
        // The consumer is wrapped in AdCallback and then AdDispatcher before it is handed on; the
        // cast is unchecked because of erasure.
        @Suppress("UNCHECKED_CAST")
        return loader.resolve(request, host, AdDispatcher(AdCallback(consumer)) as Action<AdResult<AdRequest>>)
    }

    /** 加载到指定容器 */
    fun loadBannerView(
        definitionId: String,
        container: ViewGroup,
        lifecycleOwner: LifecycleOwner,
        consumer: Action<AdResult<AdRequest>>
    ): HostSlot? {
        return resolve(AdRequest(definitionId, lifecycleOwner), ViewGroupHost(container), consumer)
    }

    /** 检查广告是否已缓存 */
    fun isAdReady(definitionId: String): Boolean {
        // AdReportConsumer.INSTANCE gets the ERROR result if no resolver is set.
        @Suppress("UNCHECKED_CAST")
        return contains(definitionId, AdReportConsumer.INSTANCE as Action<AdResult<AdRequest>>)
    }

    /** 检查广告是否存在 */
    fun hasAd(definitionId: String): Boolean {
        // Only a positive index counts as present.
        return lookupIndex(definitionId) > 0
    }

    /** 加载广告并指定尺寸 */
    fun loadAdWithSize(
        definitionId: String,
        host: BannerHost,
        lifecycleOwner: LifecycleOwner? = null,
        creator: BannerCreator? = null,
        width: Int = 320,
        height: Int = 0,
        consumer: Action<AdResult<AdRequest>>
    ): HostSlot? {
        val request = AdRequest(definitionId, lifecycleOwner, creator)
        // With the defaults, priority becomes 320 and retries becomes 0.
        request.priority = width
        request.retries = height
        return resolve(request, host, consumer)
    }

    /** 加载广告并配置请求（回调风格） */
    fun loadAdWithCallback(
        definitionId: String,
        host: BannerHost,
        lifecycleOwner: LifecycleOwner,
        configure: Action<AdRequest>,
        consumer: Action<AdResult<AdRequest>>
    ): HostSlot? {
        val request = AdRequest(definitionId, lifecycleOwner)
        // configure runs before resolve, so its changes are the ones logged and passed on.
        configure.accept(request)
        return resolve(request, host, consumer)
    }
}
